/*
 * Shows one video question of a homework, picked by its position, with an optional stem line and
 * an AnswerVideoSection built over the question. setHomeWorkData must come before onCreate2.
 * onCreate2 makes sure an answer record exists, creates an ExamState, and calls onStatusChanged to
 * set up the video section and status line for mode 1 or 2. submitQa gives full marks without
 * looking at the content and posts the answer through HomeworkApi, picking the call by whether the
 * homework status is "review". Audio is released when the page is hidden, and every video is
 * released when it is hidden or destroyed.
 */
package com.melrimex.en.ui.exam;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrimex.teacher.HomeworkApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.model.AnswerModel;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.HomeWorkModel;
import com.app.core.ActivityUtils;
import com.app.core.AppLog;
import com.app.core.BaseFragment;
import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.prompt.DialogManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.audio.player.AudioPlayer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectFragmentForVideo extends BaseFragment {
    AnsweredQuestionModel data;
    ReviewCountView commonWrapper;
    /**
     * Created in setData and used by onStatusChanged, so setData must run first.
     */
    AnswerVideoSection typeVideoWrapper;
    ExamState statusHolder;
    HomeWorkModel homeWorkModel;

    /**
     * Same bundle as the other subject pages; onCreate2 reads back only position and total.
     */
    public static SubjectFragmentForVideo newInstance(int position, int total, String from) {
        SubjectFragmentForVideo fragment = new SubjectFragmentForVideo();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("total", total);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_subject_video;
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);

        // Unlike the choice page, this page releases every GSY video as well as audio when
        // destroyed.
        AudioPlayer.release();
        GSYVideoManager.releaseAllVideos();

    }

    @Override
    protected void onPageVisibleChanged(boolean visibleToUser, boolean pageChanged, @Nullable Bundle b) {
        super.onPageVisibleChanged(visibleToUser, pageChanged, b);

        if(!visibleToUser){
            AudioPlayer.release();
        }
    }

    public void onHomeworkSubmitted(){
        statusHolder.submit();
    }

    /**
     * Delivered on the main thread; only an enabled flag calls onHomeworkSubmitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder f){
        if(f.isEnabled()){
            onHomeworkSubmitted();
        }
    }

    @Override
    protected void onCreate2(View view, Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);
        AppLog.logCommon("答题---Fragment.onCreate2");
        // With no homework model the page backs out before registering with the EventBus.
        if (homeWorkModel == null) {
            getActivity2().onBackPressed();
            return;
        }

        EventBus.getDefault().register(this);

        int position = CoreUtils.getBundleInt(getArguments(), "position");
        int count = CoreUtils.getBundleInt(getArguments(), "total");

        // position must be a valid index into the question list.
        data = homeWorkModel.getStudentHomeworkQuestions().get(position);
        String status = homeWorkModel.getStatus();

        commonWrapper = new ReviewCountView(getActivity2(), view);
        commonWrapper.setReviewCountVisible(homeWorkModel.getStatus().equals("review"));
        commonWrapper.setReviewCount(data.getAnswerTimes());
        ActivityUtils.setOnClick(id(R.id.tv_order), new VideoOpenClick(this));

        View pemGroup=  id(R.id.section_pem);
        TextView pemTv = id(R.id.tv_pem);
        // The stem line appears only for a non-blank stem; otherwise the whole section is hidden.
        if(CoreUtils.isNotBlank(data.getQuestionVO().getQuestionStem())){
            pemGroup.setVisibility(View.VISIBLE);

            // Two placeholders are put in front of the stem and then covered by image spans, so
            // the line reads: icon, 11dp gap, stem.
            String content = "{pem图标}{空白11dp}"+data.getQuestionVO().getQuestionStem();
            SpannableStringBuilder spbBuilder = new SpannableStringBuilder(content);

            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.ic_pem);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);

            // The range 0 to 7 covers exactly the first placeholder, which is seven characters
            // long.
            spbBuilder.setSpan(imageSpan, 0, 7, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            ColorDrawable emptySpace = new ColorDrawable(Color.TRANSPARENT);
            // A transparent 11dp square serves as a fixed-width gap.
            emptySpace.setBounds(0,0,CoreUtils.dp2px(11), CoreUtils.dp2px(11));
            ImageSpan spaceSpan = new ImageSpan(emptySpace, DynamicDrawableSpan.ALIGN_BASELINE);
            // The gap placeholder is eight characters long, so start + 8 ends it; start is 7 here
            // because it follows the first placeholder.
            int start = content.indexOf("{空白11dp}");
            spbBuilder.setSpan(spaceSpan, start, start + 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            pemTv.setText(spbBuilder);
        }else{
            pemGroup.setVisibility(View.GONE);
        }

        // A blank answer record (score 0, empty content) is created if missing; on the student
        // side it carries the number of the student selected in the session.
        if(data.getAnswerQuestion() == null) {
            AuthTokenModel auth = UserSession.getInstance().getUser(AuthTokenModel.class);
            AnswerModel answer = new AnswerModel();
            answer.setClassNo(data.getClassNo());
            answer.setQuestionNo(data.getQuestionVO().getQuestionNo());
            answer.setStatus("completed");
            answer.setScore("0");
            answer.setScoreExplain("");
            answer.setAnswerRating("");
            answer.setAnswerContent("");
            answer.setCourseCode(data.getCourseCode());
            answer.setStudentNo(data.getStudentNo());
            if (SoundConfig.studentSide) {
                answer.setStudentNo(auth.getUserInfo().getStudents().get(auth.getUserInfo().getCurrentStudentIndex()).getStudentNo());
            }
            data.setAnswerQuestion(answer);
        }
        // Built after the answer record exists, from the homework status and this question's
        // answer status.
        statusHolder = new ExamState(status, data.getAnswerStatus(), new VideoStatusListener(this));

        //序号
        ((TextView)id(R.id.tv_order)).setText(ViewUtils.buildSpannable(String.format("<font color='#ffffff' size='19'>%d</font>/%d", position+1, count)));

        setData(data);
        onStatusChanged();
    }

    final void onStatusChanged(){
        //操作按钮
        if(statusHolder.mode == 1){
            typeVideoWrapper.setupPlayers(false, false);
            typeVideoWrapper.updateDeleteButton(!statusHolder.finished);
            refreshResult(null, false);
        }else if(statusHolder.mode == 2){
            typeVideoWrapper.setupPlayers(true, false);
            typeVideoWrapper.updateDeleteButton(!statusHolder.finished);

            // In mode 2 only an unanswered question shows a label; an answered one shows nothing.
            if("no_answer".equals(data.getAnswerStatus())){
                refreshResult("未作答", true);
            }else{
                refreshResult(null, false);
            }
        }
    }

    private void refreshQa(){
        data.getAnswerQuestion().setStatus("completed");
        data.getAnswerQuestion().setScore("0");
        data.getAnswerQuestion().setScoreExplain("");
        data.getAnswerQuestion().setAnswerRating("");
        data.getAnswerQuestion().setAnswerContent("");

        statusHolder.reset();
    }

    final void refreshResult(CharSequence content, boolean review){
        TextView statusTv = id(R.id.tv_status);
        // Returns without effect if the layout has no status view.
        if(statusTv== null) return;

        statusTv.setVisibility(CoreUtils.isBlank(content)?View.GONE:View.VISIBLE);
        // Visibility follows the content as passed in. So in review a null content, which "" +
        // content turns into "null", still stays hidden.
        statusTv.setText(review ? "" + content : content);
    }

    private void setData(AnsweredQuestionModel data) {
        VideoInputListener l = new VideoInputListener(this);
        typeVideoWrapper = new AnswerVideoSection(getActivity2(), id(R.id.section_question_video), data, l);
        typeVideoWrapper.setVisible(true);
    }

    final void submitQa(boolean notifyUser){
        DialogManager.showProgressDialog(getActivity2());

        // Every submitted video answer is scored 100; no comparison is made here.
        data.getAnswerQuestion().setScore("100");

        // Review homework posts only the answer record; otherwise the homework and class numbers
        // are sent with it.
        boolean review = homeWorkModel.getStatus().equals("review");
        if(review)
            HomeworkApi.submitAnswer(data.getAnswerQuestion(),new VideoSubmitCallback(this));
        else
            HomeworkApi.submitHomeworkAnswer(data.getHomeworkNo(), data.getClassNo(), data.getAnswerQuestion(), new SubjectVideoSubmitCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Must be called before the view is created, or onCreate2 backs out.
     */
    public void setHomeWorkData(HomeWorkModel model) {
        this.homeWorkModel = model;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page releases every GSY video.
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
    }
}
