/*
 * Shows one question of a homework for a teacher marking it or a student viewing submitted work. A
 * student in review mode can also answer again. onCreate2 takes the question at its position from
 * the homework model set through setHomeWorkData, attaches a blank answer if none exists, builds a
 * StatusHolder and draws the page. Submitting scores the chosen options, sends them and moves the
 * holder to QA_SUBMITTED. The holder's callback then redraws the refresh button, answer marks and
 * result line. A HomeworkSubmittedEvent whose flag is set locks the page.
 */
package com.melrimex.en.ui.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrimex.en.Config;
import com.melrimex.en.Httper;
import com.melrimex.en.R;
import com.melrimex.en.model.AnswerModel;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.utils.AppUtils;
import com.app.core.BaseFragment;
import com.app.core.Logs;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.UserCenter;
import com.app.core.model.AuthTokenModel;
import com.app.core.model.StudentModel;
import com.app.core.prompt.Prompt;
import com.app.core.prompt.Toaster;
import com.google.android.flexbox.FlexboxLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

import org.torbevo.JsonUtils;
import org.torbevo.Kit;
import org.torbevo.audio.play.AudioPlayer;
import org.torbevo.core.Lang;
import org.torbevo.http.AyoRequest;
import org.torbevo.http.callback.BaseHttpCallback;
import org.torbevo.http.callback.FailInfo;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 答题Fragment-老师批阅/学生查看已经提交的作业 使用
 */
public class SubjectFragmentForWorkMark extends BaseFragment {
    /**
     * Same object as the entry in the homework's question list, so answer changes made here also
     * change the homework model.
     */
    AnsweredQuestionModel data;
    SubjectCommonWrapper commonWrapper;
    ChoiceWordMarkWrapper choiceWrapper;
    QaCommonTitleWrapper titleWrapper;

    /**
     * Position is the zero-based index into the homework's question list. The homework model is
     * not in the bundle and must be set through setHomeWorkData before onCreate2 runs.
     */
    public static SubjectFragmentForWorkMark newInstance(int currentPosition, int total) {
        SubjectFragmentForWorkMark f = new SubjectFragmentForWorkMark();
        Bundle bundle = new Bundle();
        bundle.putInt("position", currentPosition);
        bundle.putInt("total", total);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Created in onCreate2 before the first onStatusChanged call, which reads it.
     */
    private StatusHolder statusHolder;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_subject_choice_word_mark;
    }

    /**
     * Order matters here: the answer placeholder is attached before StatusHolder and setData read
     * the question, and setData builds choiceWrapper before onStatusChanged uses it.
     */
    @Override
    protected void onCreate2(View view, Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);
        Logs.logCommon("答题---Fragment.onCreate2");
        // Paired with unregister in onDestroy2 so onEvent stops receiving once the page is gone.
        EventBus.getDefault().register(this);

        int currentPosition = Lang.rint(getArguments(), "position");
        int total = Lang.rint(getArguments(), "total");
        AnsweredQuestionModel question = (AnsweredQuestionModel) homeWorkModel.getStudentHomeworkQuestions().get(currentPosition);
        String homeworkStatus = homeWorkModel.getStatus();
        data = question;
        this.commonWrapper = new SubjectCommonWrapper(getActivity2(), view);
        // The review counter is shown only while the homework status is "review".
        commonWrapper.showReviewCount(homeWorkModel.getStatus().equals("review"));
        commonWrapper.setReviewCount(data.getAnswerTimes());
        ((TextView) id(R.id.tv_order)).setText(Kit.parseToSpannable(String.format("<font color='#ffffff' size='19'>%d</font>/%d", currentPosition + 1, total)));
        // Teachers, and students in review mode, open WorkPreviewStudent3Activity with the
        // question count. Other students open WorkPreviewStudent2Activity keyed by class, homework
        // and student numbers.
        UI.onclick(id(R.id.tv_order), new UICallback() {
            @Override
            public void onClick(View v) {
                if (Config.STUDENT == false) {
                    startActivity(WorkPreviewStudent3Activity.getStartIntent(getActivity(), Lang.count(homeWorkModel.getStudentHomeworkQuestions())));
                } else {
                    if(homeWorkModel.getStatus().equals("review")){
                        startActivity(WorkPreviewStudent3Activity.getStartIntent(getActivity(), Lang.count(homeWorkModel.getStudentHomeworkQuestions())));
                    }else {
                        startActivity(WorkPreviewStudent2Activity.getStartIntent(getActivity(), data.getClassNo(), data.getHomeworkNo(), data.getStudentNo()));
                    }
                }
            }
        });

        // Without an answer yet, a placeholder is attached with status completed, score "0" and
        // empty content. Later code can then read and write getAnswerQuestion without a null
        // check.
        if (question.getAnswerQuestion() == null) {
            AuthTokenModel auth = UserCenter.getDefault().getCurrentUser(AuthTokenModel.class);
            AnswerModel am = new AnswerModel();
            AnswerModel a = am;
            a.setClassNo(data.getClassNo());
            a.setQuestionNo(data.getQuestionVO().getQuestionNo());
            a.setStatus("completed");
            a.setScore("0");
            a.setScoreExplain("");
            a.setAnswerRating("");
            a.setAnswerContent("");
            a.setCourseCode(data.getCourseCode());
            a.setStudentNo(data.getStudentNo());
            // For students, the student number comes from the currently selected child of the
            // logged-in user rather than from the question.
            if (Config.STUDENT) {
                StudentModel child = (StudentModel) auth.getUserInfo().getStudents().get(auth.getUserInfo().getCurrentStudentIndex());
                a.setStudentNo(child.getStudentNo());
            }
            question.setAnswerQuestion(am);
        }
        // The callback routes every holder transition back to this fragment's redraw.
        statusHolder = new StatusHolder(homeworkStatus, question.getAnswerStatus(), new OnStatusChangedCallback() {
            @Override
            public void onStatusChanged(StatusHolder holder) {
                SubjectFragmentForWorkMark.this.onStatusChanged();
            }
        });
        setData(question);
        this.onStatusChanged();
    }

    HomeWorkModel homeWorkModel;

    /**
     * Must be called before onCreate2, which reads homeWorkModel at once.
     */
    public void setHomeWorkData(HomeWorkModel data) {
        this.homeWorkModel = data;
    }


    //答题数据初始化
    private void setData(AnsweredQuestionModel model) {
        // The delegate lets the choice wrapper trigger submitQa and write the result line without
        // knowing this fragment.
        titleWrapper = new QaCommonTitleWrapper(getActivity2(), id(R.id.section_title), model);
        ChoiceSubmitDelegate delegate = new ChoiceSubmitDelegate() {
            @Override
            public void submit() {
                submitQa();
            }

            @Override
            public void refreshResultContent(CharSequence text, boolean showYourAnswer) {
                refreshResult(text, showYourAnswer);
            }
        };
        // For word_mark questions the word and its audio button are shown. The icon switches to
        // pause on tap and back to play on error or when playback finishes.
        if (data.getQuestionVO().getQuestionType().equals("word_mark")) {
            id(R.id.section_wordmark_title).setVisibility(View.VISIBLE);
            ((TextView) id(R.id.tv_word)).setText(data.getQuestionVO().getMark());
            ImageView iv_audio_play_word = (ImageView) id(R.id.iv_audio_play_word);
            String audioUrl = AppUtils.getThumbModelUri(model.getQuestionVO().getMarkVoiceUrl());
            UI.onclick(iv_audio_play_word, new UICallback() {
                @Override
                public void onClick(View v) {
                    iv_audio_play_word.setImageResource(R.drawable.ic_subject_audio_answer_pause);
                    AudioPlayer.play(audioUrl, new AudioPlayer.Callback() {
                        @Override
                        public void onPrepared() {

                        }

                        @Override
                        public void onError() {
                            iv_audio_play_word.setImageResource(R.drawable.ic_subject_audio_answer_play);
                        }

                        @Override
                        public void onPlayFinish() {
                            iv_audio_play_word.setImageResource(R.drawable.ic_subject_audio_answer_play);
                        }
                    });
                }
            });
        } else {
            // Otherwise section_wordmark is hidden, though the choice wrapper below is still given
            // that same layout.
            View word = id(R.id.section_wordmark);
            word.setVisibility(View.GONE);
        }

        choiceWrapper = new ChoiceWordMarkWrapper(getActivity2(), (FlexboxLayout) id(R.id.section_wordmark), model, delegate);
        choiceWrapper.show(true);
    }

    /**
     * Redraws in two steps from statusHolder: first the refresh button, then the answer marks and
     * the result line.
     */
    private void onStatusChanged() {
        //1.刷新按钮
        ImageView iv = (ImageView) id(R.id.iv_refresh);
        // UI_NEW hides the refresh button; UI_SHOW_ANSWER shows it and wires it to refreshQa.
        if (statusHolder.uiStatus == StatusHolder.UI_NEW) {
            iv.setVisibility(View.GONE);
        } else if (statusHolder.uiStatus == StatusHolder.UI_SHOW_ANSWER) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.ic_subject_refresh);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshQa();
                }
            });
        }

        // A button shown above is hidden again when refresh is forbidden. It therefore appears
        // only in UI_SHOW_ANSWER with refresh allowed.
        if (iv.getVisibility() == View.VISIBLE) {
            iv.setVisibility(!statusHolder.forbiddenRefresh ? View.VISIBLE : View.GONE);
        }

        //2.显示答案/不显示答案
        if (statusHolder.uiStatus == StatusHolder.UI_NEW) {
            // The second argument passes whether refresh is allowed to the choice wrapper.
            choiceWrapper.showAnswer(false, !statusHolder.forbiddenRefresh);
            refreshResult(null, false);
        } else if (statusHolder.uiStatus == StatusHolder.UI_SHOW_ANSWER) {
            choiceWrapper.showAnswer(true, !statusHolder.forbiddenRefresh);
            // A question marked "no_answer" gets the 未作答 line when answers are shown.
            if ("no_answer".equals(data.getAnswerStatus())) {
                refreshResult("未作答", true);
            } else {
                refreshResult(null, true);
            }
        }
    }

    //提交答案
    private void submitQa() {
        // The progress dialog is dismissed in the request callback on both outcomes.
        Prompt.showProgressDialog(getActivity2());

        // Scoring happens only when the question has a correct answer; otherwise the answer's
        // existing score is sent unchanged. A value starting with "[" is parsed as a JSON string
        // list; anything else counts as one option.
        String correctAnswer = data.getQuestionVO().getAnswer();
        if (Lang.isNotEmpty(correctAnswer)) {
            List<String> answer = new ArrayList<>();
            if (correctAnswer.startsWith("[")) {
                answer = JsonUtils.parseList(correctAnswer, String.class);
            } else {
                answer.add(correctAnswer);
            }
            String answerOptions = data.getAnswerQuestion().getAnswerContent();
            // The given options come from the comma-separated answer content. The score is 100
            // only if both lists have the same length and match position by position, else 0. For
            // example, correct ["A","C"] with content "A,C" scores 100, while "C,A" or "A" scores
            // 0.
            List<String> provide = Lang.splitToList(answerOptions, ",");

            int score = 0;
            if (Lang.count(provide) == Lang.count(answer)) {
                boolean cool = true;
                for (int i = 0; i < Lang.count(provide); i++) {
                    if (Lang.isNotEquals(provide.get(i), answer.get(i))) {
                        cool = false;
                        break;
                    }
                }
                if (cool)
                    score = 100;
            }
            // The score is stored as a string on the answer before it is sent.
            data.getAnswerQuestion().setScore(score + "");
        }

        // In review mode the answer goes through submitQa2, and success also raises the answer
        // count and the visible review counter. Otherwise submitQa sends it with the homework and
        // class numbers and posts a HomeworkSubmittedEvent(false).
        if (homeWorkModel.getStatus().equals("review")) {
            Httper.submitQa2(data.getAnswerQuestion(), new BaseHttpCallback<String>() {
                @Override
                public void onFinish(AyoRequest req, boolean ok, FailInfo fail, String s) {
                    Prompt.dismissAllDialog(getActivity2());
                    if (ok) {
                        // The question is marked answered before qaSubmitted so the redraw it
                        // triggers no longer sees "no_answer".
                        data.setAnswerStatus("answered");
                        data.getAnswerQuestion().setStatus("completed");
                        //答题完成
                        statusHolder.qaSubmitted();
                        data.setAnswerTimes(data.getAnswerTimes() + 1);
                        commonWrapper.addReviewCount();
                    } else {
                        Toaster.toastLong(Lang.snull(fail.reason, "提交失败"));
                    }
                }
            });
        } else {
            Httper.submitQa(data.getHomeworkNo(), data.getClassNo(), data.getAnswerQuestion(), new BaseHttpCallback<String>() {
                @Override
                public void onFinish(AyoRequest req, boolean ok, FailInfo fail, String s) {
                    Prompt.dismissAllDialog(getActivity2());
                    if (ok) {
                        // Set before the holder transition for the same reason as in the review
                        // branch: the redraw reads the answer status.
                        data.setAnswerStatus("answered");
                        data.getAnswerQuestion().setStatus("completed");

                        //答题完成
                        statusHolder.qaSubmitted();

                        EventBus.getDefault().post(new HomeworkSubmittedEvent(false));
                    } else {
                        Toaster.toastLong(Lang.snull(fail.reason, "提交失败"));
                    }
                }
            });
        }
    }

    /**
     * The holder's callback redraws the page locked, with answers shown and refresh hidden.
     */
    public void onHomeworkSubmitted() {
        statusHolder.homeworkSubmitted();
    }

    //刷新
    private void refreshQa() {
        // Goes through the holder so its callback redraws the page in UI_NEW with answers hidden.
        statusHolder.refreshQa();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
        // Stops any word audio still playing when the page is destroyed.
        AudioPlayer.release();
    }

    @Override
    protected void onPageVisibleChanged(boolean causeByViewpager_visibleToUser, boolean parentVisible, @Nullable Bundle savedInstanceState) {
        super.onPageVisibleChanged(causeByViewpager_visibleToUser, parentVisible, savedInstanceState);
        // Audio is released when the pager moves this page out of view, so the word audio does not
        // keep playing after a swipe.
        if (causeByViewpager_visibleToUser == false) {
            AudioPlayer.release();
        }
    }

    //交卷完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeworkSubmittedEvent event) {
        // Only events whose homework-submitted flag is set lock the page; this method runs on the
        // main thread, so it can touch views.
        if (event.isHomeworkSubmitted()) {
            onHomeworkSubmitted();
        }
    }

    //刷新答题结果
    private void refreshResult(CharSequence text, boolean showYourAnswer) {
        // The line is hidden when text is empty. When showYourAnswer is set, the text is prefixed
        // with "Your answer: ".
        TextView tv = (TextView) id(R.id.tv_status);
        boolean hasHeadline = !Lang.isEmpty(text);
        tv.setVisibility(hasHeadline ? View.VISIBLE : View.GONE);
        if (showYourAnswer) {
            tv.setText("Your answer: " + text);
        } else {
            tv.setText(text);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment's pause and resume to the shared video manager.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Releases every video player when the page stops being visible to the user.
        if (!isVisibleToUser) {
            //释放所有
            GSYVideoManager.releaseAllVideos();
        }
    }

}
