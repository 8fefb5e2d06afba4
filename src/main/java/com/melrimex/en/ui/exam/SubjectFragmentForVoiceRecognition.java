/*
 * Shows one voice-recognition question of a homework: a title sized to its length and a
 * VoiceRecognitionPresenter over two sections. setHomeWorkData must come before onCreate2.
 * onCreate2 makes sure an answer record exists, creates an ExamState, and calls onStatusChanged to
 * bind the presenter and status line for mode 1 or 2. In mode 2 the status shows a message derived
 * from the stored score, and a finished state hides the record-prepare section. submitQa does no
 * grading; it posts the answer record as it stands through HomeworkApi, choosing the call by
 * whether the homework status is "review".
 */
package com.melrimex.en.ui.exam;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrimex.teacher.HomeworkApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.model.AnswerModel;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.model.VoiceRecognitionResultModel;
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

public class SubjectFragmentForVoiceRecognition extends BaseFragment {
    AnsweredQuestionModel data;
    QuestionView titleWrapper;
    /**
     * Null until setData runs, hence the null check in onPageVisibleChanged.
     */
    VoiceRecognitionPresenter voiceRecognitionWrapper;
    ReviewCountView commonWrapper;
    ExamState statusHolder;
    HomeWorkModel homeWorkModel;

    /**
     * Stores position, count (under the key "total") and from; onCreate2 reads back position and
     * total.
     */
    public static SubjectFragmentForVoiceRecognition newInstance(int position, int count, String from) {
        SubjectFragmentForVoiceRecognition f = new SubjectFragmentForVoiceRecognition();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("total", count);
        bundle.putString("from", from);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_subject_voice_recognition;
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Leaves the EventBus and frees the shared audio player.
        EventBus.getDefault().unregister(this);
        AudioPlayer.release();
    }

    @Override
    protected void onPageVisibleChanged(boolean visibleToUser, boolean pageChanged, @Nullable Bundle b) {
        super.onPageVisibleChanged(visibleToUser, pageChanged, b);

        if(!visibleToUser){
            AudioPlayer.release();
            // The presenter is created in onCreate2, so a page hidden before then has nothing to
            // pause.
            if(voiceRecognitionWrapper!=null)
                voiceRecognitionWrapper.pausePlayback();
        }
    }

    public void onHomeworkSubmitted(){
        statusHolder.submit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder f){
        // Delivered on the main thread; a disabled flag is ignored.
        if(f.isEnabled()){
            onHomeworkSubmitted();
        }
    }

    @Override
    protected void onCreate2(View view, Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);
        AppLog.logCommon("答题---Fragment.onCreate2");
        // Without the homework model the page backs out before registering with the EventBus.
        if (homeWorkModel == null) {
            getActivity2().onBackPressed();
            return;
        }

        EventBus.getDefault().register(this);


        int position = CoreUtils.getBundleInt(getArguments(), "position");
        int count = CoreUtils.getBundleInt(getArguments(), "total");

        // position indexes the question list directly and must lie within its bounds.
        data = homeWorkModel.getStudentHomeworkQuestions().get(position);
        String status = homeWorkModel.getStatus();

        commonWrapper = new ReviewCountView(getActivity2(), view);
        commonWrapper.setReviewCountVisible(homeWorkModel.getStatus().equals("review"));
        commonWrapper.setReviewCount(data.getAnswerTimes());
        ActivityUtils.setOnClick(id(R.id.tv_order), new VoiceRecognitionOpenClickListener(this));

        // A blank record (score 0, empty content) is made if missing. On the student side it
        // carries the number of the student selected in the session.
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
        statusHolder = new ExamState(status, data.getAnswerStatus(), new SubjectStatusListener(this));


        //序号
        ((TextView)id(R.id.tv_order)).setText(ViewUtils.buildSpannable(String.format("<font color='#ffffff' size='19'>%d</font>/%d", position+1, count)));
        // setData creates the presenter that onStatusChanged binds, so it must run first.
        setData(data);
        onStatusChanged();
    }

    final void onStatusChanged(){
        //操作按钮
        if(statusHolder.mode == 1){
            voiceRecognitionWrapper.bindViews(false, !statusHolder.finished);
            refreshResult(null, false);
        }else if(statusHolder.mode == 2){
            voiceRecognitionWrapper.bindViews(true, !statusHolder.finished);
            if("no_answer".equals(data.getAnswerStatus())){
                refreshResult("未作答", true);
            }else{
                // The stored score string is converted to an int, and the first entry of
                // getScoreNotify's array for that score is shown.
                refreshResult(VoiceRecognitionResultModel.getScoreNotify(CoreUtils.parseIntViaDouble(data.getAnswerQuestion().getScore()))[0], true);
            }
        }
        // Once finished, the record-prepare section is hidden in either mode.
        if(statusHolder.finished){
            id(R.id.section_record_prepare).setVisibility(View.GONE);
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
        TextView tv = id(R.id.tv_status);
        // Visibility follows the content as passed in, so a null content that "" + content would
        // turn into "null" stays hidden.
        tv.setVisibility(CoreUtils.isBlank(content)?View.GONE:View.VISIBLE);
        tv.setText(review ? "" + content : content);
    }

    private void setData(AnsweredQuestionModel data) {
        titleWrapper = new QuestionView(getActivity2(), id(R.id.section_title), data);
        //题目title
        TextView voiceRecognitionTitle = id(R.id.tv_voice_recognition_title);
        voiceRecognitionTitle.setVisibility(View.VISIBLE);

        voiceRecognitionTitle.setText(data.getQuestionVO().getTitle());

        // Title length sets text size and top margin. Up to 10 gives 30 and 75dp; 11 to 80 gives
        // 22 and 20dp; longer gives 14 and 20dp. For example, a 12-letter title gets size 22 and a
        // 20dp margin.
        int totalLetters = CoreUtils.stringLength(data.getQuestionVO().getTitle());
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) voiceRecognitionTitle.getLayoutParams();
        if(totalLetters <=10){
            voiceRecognitionTitle.setTextSize(30);
            lp.topMargin = CoreUtils.dp2px(75);
        }else{
            voiceRecognitionTitle.setTextSize(totalLetters <=80 ? 22 : 14);
            lp.topMargin = CoreUtils.dp2px(20);
        }
        // The params are set back so the changed margin is applied.
        voiceRecognitionTitle.setLayoutParams(lp);

        //语音评测
        VoiceRecognitionCallback c = new VoiceRecognitionCallback(this);
        // The presenter is given both the input section and the recognition section, with a
        // callback bound to this fragment.
        voiceRecognitionWrapper = new VoiceRecognitionPresenter(getActivity2(), id(R.id.section_voice_recognition_input), id(R.id.section_voice_reconition), data, c);
    }

    final void submitQa(boolean notifyUser){
        // Nothing is sent when there is no activity or it is no longer alive.
        if(getActivity2()==null || !CoreUtils.isActivityAlive(getActivity2())){
            return;
        }
        // The progress dialog appears only when notifyUser is false.
        if(!notifyUser){
            DialogManager.showProgressDialog(getActivity2());
        }

        // Review homework posts only the answer record; otherwise the homework and class numbers
        // are sent with it.
        boolean review = homeWorkModel.getStatus().equals("review");
        if(review)
            HomeworkApi.submitAnswer(data.getAnswerQuestion(),new VoiceSubmitCallback(this));
        else
            HomeworkApi.submitHomeworkAnswer(data.getHomeworkNo(), data.getClassNo(), data.getAnswerQuestion(), new VoiceRecognitionSubmitCallback(this));
    }


    /**
     * Must be called before the view is created, or onCreate2 backs out.
     */
    public void setHomeWorkData(HomeWorkModel model) {
        this.homeWorkModel = model;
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page releases every GSY video.
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
    }
}
