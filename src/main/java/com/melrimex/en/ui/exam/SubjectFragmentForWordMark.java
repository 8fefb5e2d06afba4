/*
 * Displays one word-mark question inside the homework pager and submits the student's marking. The
 * pager must call setHomeWorkData before the view is created. onCreate2 picks the question at the
 * "position" argument, creates a blank AnswerModel if none exists, and builds an ExamState whose
 * changes call back into onStatusChanged. onStatusChanged redraws the refresh button, the choice
 * view and the status line from that state. submitQa scores the answer locally and sends it
 * through one of two APIs, chosen by whether the homework is in review. The fragment receives
 * FlagHolder events on the main thread.
 */
package com.melrimex.en.ui.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.AnswerModel;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.HomeWorkModel;
import com.app.core.ActivityUtils;
import com.app.core.AppLog;
import com.app.core.BaseFragment;
import com.app.core.UserSession;
import com.app.core.model.AuthTokenModel;
import com.app.core.prompt.DialogManager;
import com.google.android.flexbox.FlexboxLayout;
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

public class SubjectFragmentForWordMark extends BaseFragment {
    /**
     * The question shown on this page, taken from homeWorkModel's question list by position;
     * onStatusChanged, refreshQa and submitQa all read or write its answer model.
     */
    AnsweredQuestionModel data;
    QuestionView titleWrapper;
    WordMarkChoiceView choiceWrapper;
    ReviewCountView commonWrapper;
    /**
     * Holds the page mode and the finished flag. It is created in onCreate2, so onStatusChanged,
     * refreshQa and onHomeworkSubmitted must not run before that.
     */
    ExamState statusHolder;
    HomeWorkModel homeWorkModel;

    /**
     * page is 0-based and the header shows page + 1 over count; entryPoint is stored as "from" and
     * later passed to the preview screen.
     */
    public static SubjectFragmentForWordMark newInstance(int page, int count, String entryPoint) {
        SubjectFragmentForWordMark subjectFragmentForWordMark=new SubjectFragmentForWordMark();
        Bundle args=new Bundle();
        args.putInt("position",page);
        args.putInt("total",count);
        args.putString("from",entryPoint);
        subjectFragmentForWordMark.setArguments(args);
        return subjectFragmentForWordMark;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_subject_choice_word_mark;
    }

    @Override
    protected void onCreate2(View view, Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);
        AppLog.logCommon("答题---Fragment.onCreate2");
        // Without the homework model, set through setHomeWorkData, there is nothing to show, so
        // the screen is left before EventBus registration and before any view setup.
        if (homeWorkModel == null) {
            getActivity2().onBackPressed();
            return;
        }
        EventBus.getDefault().register(this);
        int position = CoreUtils.getBundleInt(getArguments(), "position");
        int total = CoreUtils.getBundleInt(getArguments(), "total");
        // position comes straight from the arguments; an index outside the question list throws
        // here.
        final AnsweredQuestionModel data = homeWorkModel.getStudentHomeworkQuestions().get(position);
        String mode = homeWorkModel.getStatus();

        this.data = data;
        commonWrapper = new ReviewCountView(getActivity2(), view);
        commonWrapper.setReviewCountVisible(homeWorkModel.getStatus().equals("review"));
        commonWrapper.setReviewCount(this.data.getAnswerTimes());
        ((TextView) id(R.id.tv_order)).setText(ViewUtils.buildSpannable(String.format("<font color='#ffffff' size='19'>%d</font>/%d", position + 1, total)));
        ActivityUtils.setOnClick(id(R.id.tv_order), new WordMarkDetailClickListener(this));
        // A blank answer is created only when the question has none, so an answer that already
        // exists keeps its content and score.
        if (data.getAnswerQuestion() == null) {
            AuthTokenModel userToken = UserSession.getInstance().getUser(AuthTokenModel.class);
            AnswerModel answerModel = new AnswerModel();
            answerModel.setClassNo(this.data.getClassNo());
            answerModel.setQuestionNo(this.data.getQuestionVO().getQuestionNo());
            answerModel.setStatus("completed");//每次加载fragment时,默认状态为completed
            answerModel.setScore("0");
            answerModel.setScoreExplain("");
            answerModel.setAnswerRating("");
            answerModel.setAnswerContent("");
            answerModel.setCourseCode(this.data.getCourseCode());
            answerModel.setStudentNo(this.data.getStudentNo());
            // On the student build, the student number copied from the question is replaced by the
            // number of the logged-in user's currently selected student.
            if (SoundConfig.studentSide) {
                answerModel.setStudentNo(userToken.getUserInfo().getStudents().get(userToken.getUserInfo().getCurrentStudentIndex()).getStudentNo());
            }
            data.setAnswerQuestion(answerModel);
        }

        // setData must run before onStatusChanged, because onStatusChanged calls choiceWrapper,
        // which setData creates.
        this.statusHolder=new ExamState(mode, data.getAnswerStatus(), new StatusChangeListener(this));
        setData(data);
        onStatusChanged();
    }

    /**
     * Mode 1 hides the refresh button, updates the choices with false and clears the status line.
     * Mode 2 shows the refresh button unless the state is finished, updates the choices with true,
     * and shows "未作答" when the answer status is no_answer. Any other mode leaves the button as
     * laid out and updates neither the choices nor the status line.
     */
    final void onStatusChanged()
    {
        AnsweredQuestionModel data=this.data;
        ImageView ivRefresh = id(R.id.iv_refresh);
        if (statusHolder.mode == 1) {
            ivRefresh.setVisibility(View.GONE);
        } else if (statusHolder.mode == 2) {
            // 开启重做按钮
            ivRefresh.setVisibility(View.VISIBLE);
            ivRefresh.setImageResource(R.drawable.ic_subject_refresh);
            ivRefresh.setOnClickListener(new RefreshQaClickListener(this));
        }
        // Only a visible button is reconsidered, so mode 1 stays hidden. In mode 2 with finished
        // set to true, the button becomes GONE again right after being made visible.
        if(ivRefresh.getVisibility()==View.VISIBLE){
            ivRefresh.setVisibility( statusHolder.finished?View.GONE:View.VISIBLE);
        }

        // showHidden is true until the state is finished, then false.
        boolean showHidden = !statusHolder.finished;
        int mode = statusHolder.mode;
        if (mode == 1) {
            choiceWrapper.update(false, showHidden);
            refreshResult(null, false);
        } else if (mode == 2) {
            choiceWrapper.update(true, showHidden);
            AnsweredQuestionModel questionModel = data;
            String answerStatus = questionModel.getAnswerStatus();
            if ("no_answer".equals(answerStatus)) {
                // This literal is the one message that refreshResult leaves without the "Your
                // answer: " prefix.
                refreshResult("未作答", true);
            } else {
                refreshResult(null, true);
            }
        }
    }

    /**
     * 重置数据
     */
    final void refreshQa() {
        // Restores the same blank values that onCreate2 gives a new answer model, then resets
        // statusHolder; the class, question, course and student numbers are kept.
        data.getAnswerQuestion().setStatus("completed");
        data.getAnswerQuestion().setScore("0");
        data.getAnswerQuestion().setScoreExplain("");
        data.getAnswerQuestion().setAnswerRating("");
        data.getAnswerQuestion().setAnswerContent("");
        statusHolder.reset();
    }

    /**
     * 展示答题结果
     */
    final void refreshResult(CharSequence msg, boolean isQaList) {
        TextView tv_status = id(R.id.tv_status);
        // Visibility is decided from msg before any prefix is added, so a blank msg hides the line
        // whatever text is set afterwards.
        tv_status.setVisibility(CoreUtils.isBlank(msg)?View.GONE:View.VISIBLE);
        if (isQaList && !"未作答".equals(msg)) {
            msg = "Your answer: " + msg;
        }
        tv_status.setText(msg);
    }


    private void setData(AnsweredQuestionModel data) {
        // Builds the question header and the choice view; the word header with its audio button is
        // shown only for question type word_mark, using a URL resolved by AppHelper.
        titleWrapper = new QuestionView(getActivity2(), id(R.id.section_title), data);
        SubjectMarkCallback markCallback = new SubjectMarkCallback(this);
        if(this.data.getQuestionVO().getQuestionType().equals("word_mark")) {
            id(R.id.section_wordmark_title).setVisibility(View.VISIBLE);
            TextView tv_word = id(R.id.tv_word);
            tv_word.setText(this.data.getQuestionVO().getWord());
            ImageView iv_audio_play_word = id(R.id.iv_audio_play_word);
            String wordUrl = AppHelper.resolveMediaUrl(data.getQuestionVO().getVoiceTitleUrl());
            ActivityUtils.setOnClick(iv_audio_play_word, new AudioClickListener(this, "单词标注title", wordUrl, iv_audio_play_word));
        }else{
            id(R.id.section_wordmark).setVisibility(View.GONE);
        }
        // The choice view reports marks through SubjectMarkCallback, which holds this fragment,
        // and it is made visible in both branches.
        choiceWrapper = new WordMarkChoiceView(getActivity2(), (FlexboxLayout) id(R.id.section_wordmark), data, markCallback);
        choiceWrapper.setVisible(true);
    }

    /**
     * 答案提交事件
     */
    final void submitQa(boolean withoutAnswer) {
        DialogManager.showProgressDialog(getActivity2());
        //根据原标准答案和学生的答案,动态计算分数
        String stdAnswer=data.getQuestionVO().getAnswer();//单选为字符串, 多选为 json 字符串
        // Scoring is all or nothing. A blank standard answer leaves the stored score untouched.
        // Otherwise the score is 100 only when the comma-split answer has the same length as the
        // standard list and matches it element by element in order, and 0 in every other case.
        // Example: standard ["a","c"] with content "a,c" gives 100, while "c,a" or "a" gives 0.
        if (CoreUtils.isNotBlank(stdAnswer)) {
            int score = 0;
            List<String> stdAnswerList = new ArrayList<>();
            // A standard answer starting with "[" is parsed as a JSON list; any other value
            // becomes a one-element list.
            if (stdAnswer.startsWith("[")) {
                stdAnswerList = JsonUtils.parseList(stdAnswer, String.class);
            }else{
                stdAnswerList.add(stdAnswer);
            }

            List<String> realAnswerList = CoreUtils.splitToList(data.getAnswerQuestion().getAnswerContent(), ",");//逗号分隔的字符串列表
            if (CoreUtils.collectionSize(stdAnswerList) == CoreUtils.collectionSize(realAnswerList)) {
                boolean isAllRight = true;
                for (int i = 0; i < CoreUtils.collectionSize(realAnswerList); i++) {
                    String str = realAnswerList.get(i);
                    if (CoreUtils.notEqual(str, stdAnswerList.get(i))) {
                        isAllRight = false;
                        break;
                    }
                }
                if (isAllRight) {
                    score = 100;
                }
            }
            data.getAnswerQuestion().setScore(score + "");
        }
        // Answers in "review" status go through submitAnswer; every other status submits against
        // the question's homework and class numbers.
        if (homeWorkModel.getStatus().equals("review")) {
            PingusApi.submitAnswer(data.getAnswerQuestion(), new AnswerSubmitCallback(this));
        } else {
            PingusApi.submitHomeworkAnswer(data.getHomeworkNo(), data.getClassNo(), data.getAnswerQuestion(), new AnswerResultCallback(this));
        }
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        // Undoes the registration made in onCreate2 and releases the audio player.
        EventBus.getDefault().unregister(this);
        AudioPlayer.release();
    }

    /**
     * 该方法会接受到提交作业的事件
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onEvent(FlagHolder flagHolder) {
        // Only an enabled flag counts as a whole-homework submission;
        // VoiceRecognitionSubmitCallback posts a disabled flag after a single answer, and that
        // flag is ignored here.
        if(flagHolder.isEnabled()){
            onHomeworkSubmitted();
        }
    }

    public void onHomeworkSubmitted(){
        statusHolder.submit();
    }

    @Override
    protected void onPageVisibleChanged(boolean visible, boolean isFirstTime, @Nullable Bundle bundle) {
        super.onPageVisibleChanged(visible, isFirstTime, bundle);
        // Audio is released whenever the page leaves view, so playback does not continue on
        // another question.
        if (!visible) {
            AudioPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    public void setHomeWorkData(HomeWorkModel data) {
        // Must be called before the view is created; onCreate2 closes the screen when this is
        // still null.
        this.homeWorkModel = data;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the page releases every video through GSYVideoManager, not only this page's.
        if (!isVisibleToUser) {
            GSYVideoManager.releaseAllVideos();
        }
    }
}
