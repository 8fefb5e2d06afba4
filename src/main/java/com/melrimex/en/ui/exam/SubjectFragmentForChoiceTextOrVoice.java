/*
 * Shows one choice question from a homework and grades and submits the user's answer. The question
 * is picked by its position in the homework's question list. setHomeWorkData must be called before
 * the view is created. onCreate2 then builds the question and choice views, makes sure an answer
 * record exists, and creates an ExamState whose mode and finished flag drive onStatusChanged.
 * submitQa grades the answer against the stored standard answer and posts it through HomeworkApi,
 * choosing the call by whether the homework status is "review". An enabled FlagHolder event calls
 * submit on the ExamState, and audio and video are released when the page is hidden.
 */
package com.melrimex.en.ui.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.ViewUtils;
import org.torbevo.core.CoreUtils;
import org.torbevo.audio.player.AudioPlayer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectFragmentForChoiceTextOrVoice extends BaseFragment {
    /**
     * Question item at this page's position; onCreate2 gives it a blank answer record if it has
     * none, and refreshQa and submitQa then edit that record in place.
     */
    AnsweredQuestionModel data;
    QuestionView titleWrapper;
    ChoiceSectionPresenter choiceWrapper;
    ReviewCountView commonWrapper;
    HomeWorkModel homeWorkModel;
    /**
     * Holds the mode and the finished flag that onStatusChanged reads; only modes 1 and 2 are
     * handled here.
     */
    ExamState statusHolder;

    /**
     * Position, total and from go into the fragment arguments; onCreate2 reads position and total
     * back. The homework model is not in the bundle and must still be set with setHomeWorkData.
     */
    public static SubjectFragmentForChoiceTextOrVoice newInstance(int position, int total, String from) {
        SubjectFragmentForChoiceTextOrVoice fragment = new SubjectFragmentForChoiceTextOrVoice();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("total", total);
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_subject_choice_text_or_audio;
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Leaves the EventBus and frees the shared audio player along with the view.
        EventBus.getDefault().unregister(this);

        AudioPlayer.release();
    }

    @Override
    protected void onPageVisibleChanged(boolean visibleToUser, boolean pageChanged, @Nullable Bundle b) {
        super.onPageVisibleChanged(visibleToUser, pageChanged, b);

        // Audio stops as soon as this page is hidden, not only when it is destroyed.
        if(!visibleToUser){
            AudioPlayer.release();
        }
    }

    public void onHomeworkSubmitted(){
        statusHolder.submit();
    }

    /**
     * Delivered on the main thread; a disabled flag is ignored.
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
        // Without the homework model nothing can be shown, so the page backs out before
        // registering with the EventBus.
        if (homeWorkModel == null) {
            getActivity2().onBackPressed();
            return;
        }

        EventBus.getDefault().register(this);

        int position = CoreUtils.getBundleInt(getArguments(), "position");
        int count = CoreUtils.getBundleInt(getArguments(), "total");

        // position indexes the question list directly, so it must lie within its bounds.
        data = homeWorkModel.getStudentHomeworkQuestions().get(position);
        String status = homeWorkModel.getStatus();

        //计数器
        this.commonWrapper = new ReviewCountView(getActivity2(), view);
        // The review count is shown only when the homework status is exactly "review".
        commonWrapper.setReviewCountVisible(homeWorkModel.getStatus().equals("review"));
        commonWrapper.setReviewCount(data.getAnswerTimes());
        //序号
        ((TextView)id(R.id.tv_order)).setText(ViewUtils.buildSpannable(String.format("<font color='#ffffff' size='19'>%d</font>/%d", position+1, count)));
        ActivityUtils.setOnClick(id(R.id.tv_order), new ChoiceTextVoiceOpenClick(this));

        // A question with no answer yet gets a blank record (status completed, score 0, empty
        // content), so later steps can write to it. On the student side, the student number is
        // replaced with that of the student currently selected in the session.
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
        // Built only after the answer record exists, from the homework status and this question's
        // answer status.
        statusHolder = new ExamState(status, data.getAnswerStatus(), new TextVoiceStatusListener(this));

        // setData must run first, because onStatusChanged calls choiceWrapper.
        setData(data);

        onStatusChanged();
    }

    final void onStatusChanged(){
        // In mode 1 the button submits and is visible only for multiple-choice types. In mode 2 it
        // refreshes and is always visible. Any other mode leaves it as it was.
        ImageView onOffIv = id(R.id.iv_refresh);
        if(statusHolder.mode == 1){
            boolean card = ExamHelper.isMultipleChoice(data.getQuestionVO().getQuestionType());
            if(card){
                onOffIv.setVisibility(View.VISIBLE);
            }else{
                onOffIv.setVisibility(View.GONE);
            }

            onOffIv.setImageResource(R.drawable.ic_subject_qa_submit);
            onOffIv.setOnClickListener( new SubmitClickListener(this) );
        }else if(statusHolder.mode == 2){
            onOffIv.setVisibility(View.VISIBLE);
            onOffIv.setImageResource(R.drawable.ic_subject_refresh);
            onOffIv.setOnClickListener( new RefreshClickListener(this) );
        }
        // A finished state hides the button, whichever mode made it visible.
        if(onOffIv.getVisibility() == View.VISIBLE){
            onOffIv.setVisibility(statusHolder.finished? View.GONE : View.VISIBLE);
        }

        if(statusHolder.mode == 1){
            choiceWrapper.update(false, !statusHolder.finished);
            refreshResult(null, false);
        }else if(statusHolder.mode == 2){
            choiceWrapper.update(true, !statusHolder.finished);

            CharSequence s = null;
            // In mode 2 the status line shows one of three things: the not-answered literal, the
            // answer content for multiple choice, or nothing for other types (null hides the
            // line).
            if("no_answer".equals(data.getAnswerStatus())){
                s = "未作答";
            }
            else{
                if(ExamHelper.isMultipleChoice(data.getQuestionVO().getQuestionType())){
                    s = data.getAnswerQuestion().getAnswerContent();
                }
            }
            refreshResult(s, true);
        }
    }

    final void refreshQa(){
        // Puts the record back to the blank values from onCreate2 before the state is reset.
        data.getAnswerQuestion().setStatus("completed");
        data.getAnswerQuestion().setScore("0");
        data.getAnswerQuestion().setScoreExplain("");
        data.getAnswerQuestion().setAnswerRating("");
        data.getAnswerQuestion().setAnswerContent("");

        statusHolder.reset();
    }

    final void refreshResult(CharSequence content, boolean reviewMode){
        TextView statusTv = id(R.id.tv_status);
        // Blank or null content hides the line. In review mode every content except the
        // not-answered literal gets a prefix, so "A,C" becomes "Your answer: A,C".
        statusTv.setVisibility(CoreUtils.isBlank(content)?View.GONE:View.VISIBLE);
        if(reviewMode && !"未作答".equals(content)){
            statusTv.setText("Your answer: " + content);
        }else{
            statusTv.setText(content);
        }
    }

    private void setData(AnsweredQuestionModel data) {
        // The header and the choice section are built over the same question item; the input
        // listener sends choice input back to this fragment.
        titleWrapper = new QuestionView(getActivity2(), id(R.id.section_title), data);

        TextVoiceInputListener l=new TextVoiceInputListener(this);
        choiceWrapper = new ChoiceSectionPresenter(getActivity2(), id(R.id.section_audio_choices), data, l);
        choiceWrapper.setVisible(true);
    }

    final void submitQa(boolean notifyUser){

        DialogManager.showProgressDialog(getActivity2());

        String text = data.getQuestionVO().getAnswer();
        // When the question has no standard answer, the score is left as it was.
        if(CoreUtils.isNotBlank(text)){
            List<String> ss = new ArrayList<>();
            // The standard answer is either a JSON array of strings or a single value:
            // "[\"A\",\"C\"]" gives [A, C] and "B" gives [B].
            if(text.startsWith("[")){
                ss = JsonUtils.parseList(text, String.class);
            }else{
                ss.add(text);
            }
            // The user's answer is split on commas and compared item by item, so order and count
            // matter. With standard [A, C], "A,C" scores 100, while "C,A" or "A" scores 0.
            List<String> right = CoreUtils.splitToList(data.getAnswerQuestion().getAnswerContent(), ",");
            int total = CoreUtils.collectionSize(ss);
            int total2 = CoreUtils.collectionSize(right);
            boolean allRight = total == total2;
            if(total==total2){
                for(int i=0;i<CoreUtils.collectionSize(right);i++){
                    String userInputHere = right.get(i);
                    String standardHere = ss.get(i);
                    if(CoreUtils.notEqual(userInputHere, standardHere)){
                        allRight=false; break;
                    }
                }
            }
            data.getAnswerQuestion().setScore( allRight ? "100":"0");
        }

        // Review homework posts only the answer record; otherwise the homework and class numbers
        // are sent with it.
        boolean review = homeWorkModel.getStatus().equals("review");
        if(review)
            HomeworkApi.submitAnswer(data.getAnswerQuestion(),new ChoiceTextSubmitCallback(this));
        else
            HomeworkApi.submitHomeworkAnswer(data.getHomeworkNo(), data.getClassNo(), data.getAnswerQuestion(), new ChoiceVoiceSubmitCallback(this));
    }

    public void setHomeWorkData(HomeWorkModel model) {
        this.homeWorkModel = model;
    }

    @Override
    public void onResume() {
        super.onResume();
        // GSY playback pauses and resumes with the fragment.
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
