/*
 * Shows one image-choice question from a homework set, chosen by the position argument. The host
 * must call setHomeWorkData before onCreate2 runs, otherwise the fragment backs out at once.
 * onCreate2 puts a blank answer in place if none exists, builds the title, review counter and
 * choice presenter, and creates an ExamState whose mode and finished flag drive onStatusChanged.
 * submitQa scores the selected answer against the stored correct answer and sends it to one of two
 * endpoints, depending on whether the homework is in review. An enabled FlagHolder event on the
 * EventBus moves the state to submitted.
 */
package com.melrimex.en.ui.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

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
import org.torbevo.audio.player.AudioPlayer;
import org.torbevo.core.CoreUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectFragmentForChoiceImage extends BaseFragment {

    /**
     * Not kept in the arguments; it must be set through setHomeWorkData before onCreate2 runs.
     */
    HomeWorkModel homeWorkModel;
    /**
     * The question at this fragment's position. onCreate2 fills in its answer when it is missing,
     * and refreshQa and submitQa change that answer in place.
     */
    AnsweredQuestionModel data;
    ReviewCountView commonWrapper;
    QuestionView titleWrapper;
    ImageChoiceSectionPresenter choiceWrapper;
    /**
     * onStatusChanged branches only on mode values 1 and 2 and on the finished flag; any other
     * mode leaves the button and choice list as they were.
     */
    ExamState statusHolder;

    /**
     * position is a zero-based index into the homework's question list, and total is the count
     * shown after the slash.
     */
    public static SubjectFragmentForChoiceImage newInstance(int position, int count, String from) {
        SubjectFragmentForChoiceImage f = new SubjectFragmentForChoiceImage();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putInt("total", count);
        b.putString("from", from);
        f.setArguments(b);
        return f;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_subject_choice_image;
    }

    @Override
    protected void onCreate2(View contentView, Bundle savedInstanceState) {
        super.onCreate2(contentView, savedInstanceState);
        AppLog.logCommon("答题---Fragment.onCreate2");
        // Registration happens before the null check below, so onDestroy2's unregister still has a
        // matching registration when the fragment bails out.
        EventBus.getDefault().register(this);
        int position = CoreUtils.getBundleInt(getArguments(), "position");
        int total = CoreUtils.getBundleInt(getArguments(), "total");
        // Without a homework model there is no question to show, so the screen is closed.
        if (homeWorkModel == null) {
            getActivity2().onBackPressed();
            return;
        }
        AnsweredQuestionModel data = homeWorkModel.getStudentHomeworkQuestions().get(position);
        String homeworkStatus = homeWorkModel.getStatus();
        this.data = data;

        this.commonWrapper = new ReviewCountView(getActivity2(), contentView);
        // The review counter is shown only when the status is exactly "review".
        commonWrapper.setReviewCountVisible(homeWorkModel.getStatus().equals("review"));
        commonWrapper.setReviewCount(data.getAnswerTimes());
        ((TextView) id(R.id.tv_order)).setText(ViewUtils.buildSpannable(String.format("<font color='#ffffff' size='19'>%d</font>/%d", position + 1, total)));
        ActivityUtils.setOnClick(id(R.id.tv_order), new OpenHomeWorkClickListener(SubjectFragmentForChoiceImage.this));


        //mark填入空的AnswerModel
        if (data.getAnswerQuestion() == null) {
            // The placeholder answer scores 0 and has empty content and rating, so later code can
            // call getAnswerQuestion without null checks.
            AuthTokenModel authTokenModel = UserSession.getInstance().getUser(AuthTokenModel.class);
            AnswerModel answerModel = new AnswerModel();
            answerModel.setClassNo(this.data.getClassNo());
            answerModel.setQuestionNo(this.data.getQuestionVO().getQuestionNo());
            answerModel.setStatus("completed");
            answerModel.setScore("0");
            answerModel.setScoreExplain("");
            answerModel.setAnswerRating("");
            answerModel.setAnswerContent("");
            answerModel.setCourseCode(this.data.getCourseCode());
            answerModel.setStudentNo(this.data.getStudentNo());
            // On the student side, the student number comes from the logged-in user's currently
            // selected student rather than from the question.
            if (SoundConfig.studentSide) {
                answerModel.setStudentNo(authTokenModel.getUserInfo().getStudents().get(authTokenModel.getUserInfo().getCurrentStudentIndex()).getStudentNo());
            }
            data.setAnswerQuestion(answerModel);
        }
        // ExamState is built only after the answer exists. setData must run before
        // onStatusChanged, because that method calls choiceWrapper.update.
        statusHolder = new ExamState(homeworkStatus, data.getAnswerStatus(), new StatusChangedListener(this));
        setData(data);
        onStatusChanged();
    }

    final void onStatusChanged() {
        ImageView iv = (ImageView) id(R.id.iv_refresh);
        //刷新按钮
        if (statusHolder.mode == 1) {
            if (CoreUtils.listOf(new String[]{"multiple_choice", "voice_multiple_choice", "image_multiple_choice"}).contains(data.getQuestionVO().getQuestionType())) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
            iv.setImageResource(R.drawable.ic_subject_qa_submit);
            iv.setOnClickListener(new SubmitClickListener4(this));
        } else if (statusHolder.mode == 2) {
            if (CoreUtils.listOf(new String[]{"voice", "voice_word", "video"}).contains(data.getQuestionVO().getQuestionType())) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
                iv.setImageResource(R.drawable.ic_subject_refresh);
                iv.setOnClickListener(new RefreshClickListener2(this));
            }
        }
        // A finished state hides the button whichever branch above made it visible.
        if (iv.getVisibility() == View.VISIBLE) {
            iv.setVisibility(statusHolder.finished ? View.GONE : View.VISIBLE);
        }

        //选项列表
        if (statusHolder.mode == 1) {
            choiceWrapper.update(false, !statusHolder.finished);
            refreshResult(null, false);
        } else if (statusHolder.mode == 2) {
            choiceWrapper.update(true, !statusHolder.finished);
            String answer = null;
            if ("no_answer".equals(data.getAnswerStatus())) {
                answer = "未作答";
            } else {
                if (ExamHelper.isMultipleChoice(data.getQuestionVO().getQuestionType())) {
                    answer = data.getAnswerQuestion().getAnswerContent();
                } else {
                    refreshResult(null, true);
                    return;
                }
            }
            refreshResult(answer, true);
        }
    }

    /**
     * Resets the answer to the same blank values onCreate2 uses, then resets the exam state so the
     * question can be answered again.
     */
    final void refreshQa() {
        data.getAnswerQuestion().setStatus("completed");
        data.getAnswerQuestion().setScore("0");
        data.getAnswerQuestion().setScoreExplain("");
        data.getAnswerQuestion().setAnswerRating("");
        data.getAnswerQuestion().setAnswerContent("");

        statusHolder.reset();
    }

    /**
     * The view is hidden for a null or blank answer. The "Your answer: " prefix is added only when
     * multiSelect is true and the answer is not the not-answered text.
     */
    final void refreshResult(CharSequence answer, boolean multiSelect) {
        TextView tvResult = (TextView) id(R.id.tv_status);
        tvResult.setVisibility(CoreUtils.isBlank(answer) ? View.GONE : View.VISIBLE);
        tvResult.setText(multiSelect && !"未作答".equals(answer) ? "Your answer: " + answer : answer);
    }

    private void setData(AnsweredQuestionModel answer) {
        titleWrapper = new QuestionView(getActivity2(), id(R.id.section_title), answer);
        choiceWrapper = new ImageChoiceSectionPresenter(getActivity2(), (RecyclerView) id(R.id.section_choice_image), answer, new SubmitQaListener(this));
        choiceWrapper.setVisible(true);
    }

    /**
     * Scoring is all-or-nothing. The stored answer is either a JSON array of strings or a single
     * value, and the selection is split on commas. Sizes must match and each position must be
     * equal, order included. Example: correct ["A","C"] with selection A,C scores 100, while C,A
     * or just A scores 0. A blank stored answer always scores 0.
     */
    final void submitQa(boolean manual) {
        DialogManager.showProgressDialog(getActivity2());
        String answer = data.getQuestionVO().getAnswer();
        if (CoreUtils.isNotBlank(answer)) {
            List<String> correctAnswers = new ArrayList<>();
            if (answer.startsWith("[")) {
                correctAnswers = JsonUtils.parseList(answer, String.class);
            } else {
                correctAnswers.add(answer);
            }
            List<String> selectedAnswer = CoreUtils.splitToList(data.getAnswerQuestion().getAnswerContent(), ",");

            boolean correct = true;
            if (CoreUtils.collectionSize(correctAnswers) == CoreUtils.collectionSize(selectedAnswer)) {
                for (int i = 0; i < CoreUtils.collectionSize(selectedAnswer); i++) {
                    String v = selectedAnswer.get(i);
                    String v2 = correctAnswers.get(i);
                    if (CoreUtils.notEqual(v, v2)) {
                        correct = false;
                        break;
                    }
                }
            } else {
                correct = false;
            }
            data.getAnswerQuestion().setScore(correct ? "100" : "0");
        } else {
            data.getAnswerQuestion().setScore("0");
        }

        // Review homework is sent through the single-answer endpoint; any other status submits
        // with the homework and class numbers.
        if (homeWorkModel.getStatus().equals("review")) {
            HomeworkApi.submitAnswer(data.getAnswerQuestion(), new SubmitResultCallback(this));
        } else {
            HomeworkApi.submitHomeworkAnswer(data.getHomeworkNo(), data.getClassNo(), data.getAnswerQuestion(), new ChoiceImageSubmitCallback(this));
        }
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Matches the registration in onCreate2; the shared audio player is released along with
        // it.
        EventBus.getDefault().unregister(this);
        AudioPlayer.release();
    }


    /**
     * Runs on the main thread; a flag that is not enabled is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder flagHolder) {
        if (flagHolder.isEnabled()) {
            onHomeworkSubmitted();
        }
    }

    public void onHomeworkSubmitted() {
        statusHolder.submit();
    }

    @Override
    protected void onPageVisibleChanged(boolean showing, boolean firsttime, @Nullable Bundle state) {
        super.onPageVisibleChanged(showing, firsttime, state);
        // Audio stops as soon as the page is no longer showing, not only when it is destroyed.
        if (!showing) {
            AudioPlayer.release();
        }
    }

    public void setHomeWorkData(HomeWorkModel homeWorkModel) {
        this.homeWorkModel = homeWorkModel;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every video player is released when the fragment becomes invisible to the user.
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the fragment's resume and pause on to the video manager.
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

}
