/*
 * Hosts a pager of question fragments for one homework. The "from" extra written by the start
 * intents picks the mode: assign, homework, check or review. On the student build, homework and
 * review load their questions from the server; on the teacher build, check loads one student's
 * homework, and assign builds blank answers locally from the passed model. setUpPager maps each
 * question type to a fragment class and gives every fragment the same HomeWorkModel.
 * refreshSubmitButton sets the floating button by mode and status. EventBus events update the
 * status, move the pager or close the screen.
 */
package com.melrimex.en.ui.exam;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.melrimex.teacher.R;
import com.melrimex.teacher.PingusApi;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.HomeWorkModel;
import com.melrimex.en.model.OpinionModel;
import com.melrimex.en.ui.MyBaseActivity;
import com.melrimex.en.ui.event.HomeworkCheckChangeEvent;
import com.melrimex.en.view.FreeLayout;
import com.app.core.ActivityUtils;
import com.app.core.BaseFragment;
import com.app.core.view.PagerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import org.torbevo.JsonUtils;
import org.torbevo.audio.player.AudioPlayer;
import org.torbevo.core.CoreUtils;
import org.torbevo.view.StatusViewConfig;
import org.torbevo.view.StatusViewManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectPagerActivity extends MyBaseActivity implements ExamModeProvider {
    FreeLayout tv_submit_homeword;
    /**
     * The shared homework model; fragments receive this same reference through setHomeWorkData, so
     * it must be assigned before setUpPager runs. refreshSubmitButton and the event handlers read
     * it, and it is null until assigned.
     */
    HomeWorkModel data;
    String from = "";
    /**
     * The page setUpPager moves to after building the pager; it is 0 unless set before that call.
     */
    int currentItem = 0;

    /**
     * Assign mode carries the whole homework as JSON, and pos is the question to open first.
     */
    public static Intent getStartIntent(Context context, HomeWorkModel data, int pos) {
        Intent intent = new Intent(context, SubjectPagerActivity.class);
        intent.putExtra("data", JsonUtils.toJsonString(data));
        intent.putExtra("from", "assign");
        intent.putExtra("position", pos);
        return intent;
    }

    public static Intent getStartIntent(Context context, String classNo, String assignNo) {
        Intent intent = new Intent(context, SubjectPagerActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("homeworkNo", assignNo);
        intent.putExtra("from", "homework");
        return intent;
    }

    //老师检查学生作业
    public static Intent getStartIntent(Context context, String classNo, String assignNo, String studentNo) {
        Intent intent = new Intent(context, SubjectPagerActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("homeworkNo", assignNo);
        intent.putExtra("studentNo", studentNo);
        intent.putExtra("from", "check");
        return intent;
    }


    /**
     * Review mode takes a course code in place of a homework number.
     */
    public static Intent getStartIntent2(Context context, String classNo, String courseCode) {
        Intent intent = new Intent(context, SubjectPagerActivity.class);
        intent.putExtra("classNo", classNo);
        intent.putExtra("courseCode", courseCode);
        intent.putExtra("from", "review");
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_pager_subject;
    }

    @Override
    protected void onCreate2(View view, @Nullable Bundle savedInstanceState) {
        super.onCreate2(view, savedInstanceState);
        from = CoreUtils.getStringExtra(getIntent(), "from");
        // The title defaults to homework; review and assign replace it.
        String title = "作业";
        if ("review".equals(from)) {
            title = "课后习题";
        }

        if ("assign".equals(from)) {
            title = "布置作业";
        }
        ActivityUtils.createTitleBar(this, title);
        ActivityUtils.setStatusBarWhite(this, false);
        EventBus.getDefault().register(this);
        tv_submit_homeword = id(R.id.tv_submit_homeword);
        //让提交按钮显示在右下角
        int fixX = CoreUtils.getScreenWidth() - CoreUtils.dp2px(114);
        int fixY = CoreUtils.getScreenHeight() - CoreUtils.getStatusBarHeight() - CoreUtils.dp2px(140);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv_submit_homeword.getLayoutParams();
        marginLayoutParams.leftMargin = fixX;
        marginLayoutParams.topMargin = fixY;
        tv_submit_homeword.setLayoutParams(marginLayoutParams);

        ViewPager viewPager = id(R.id.viewPager);
        // Keeps up to 30 pages around the current one; setUpPager later replaces this with the
        // question count.
        viewPager.setOffscreenPageLimit(30);
        // The negative 30dp margin makes neighbouring pages overlap; ZoomOutPageTransformer scales
        // them.
        viewPager.setPageMargin(CoreUtils.dp2px(-30));
        viewPager.setPageTransformer(false, new ZoomOutPageTransformer());

        // Status ids: 4 is loading, 1 empty, 3 local error and 2 server error. Loading stays on
        // screen until content is shown by a loader or by the assign branch.
        StatusViewManager mStatusView = StatusViewManager.create(viewPager);
        mStatusView.setStatusView(4, new StatusViewConfig(R.layout.status_view_loading, null));
        mStatusView.setStatusView(1, new StatusViewConfig(R.layout.layout_emtpy_common_center, null));
        mStatusView.setStatusView(3, new StatusViewConfig(R.layout.status_view_error_local, null));
        mStatusView.setStatusView(2, new StatusViewConfig(R.layout.status_view_error_server, null));

        mStatusView.showStatus(4);

        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        String homeworkNo = CoreUtils.getStringExtra(getIntent(), "homeworkNo");
        String courseCode = CoreUtils.getStringExtra(getIntent(), "courseCode");
        String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
        // A mode that does not belong to this build's branch, such as assign on the student build,
        // starts no load and stays on the loading view.
        if (SoundConfig.studentSide) {
            //根据从不同入口进入的模式进行界面的初始化
            if (from.equals("homework")) {
                PingusApi.getHomeworkDetail(classNo, homeworkNo, new HomeworkPagerLoader(this, mStatusView));
            } else if (from.equals("review")) {
                PingusApi.getRandomQuestions(courseCode, new AnsweredQuestionsLoader(this, mStatusView));
            }
        } else {
            //根据从不同入口进入的模式进行界面的初始化
            if (from.equals("check")) {
                TeacherApi.getStudentHomework(classNo, studentNo, homeworkNo, new HomeworkPagerReloader(this, mStatusView));
            } else if (from.equals("assign")) {
                //根据试题模型直接新建空白的答题模型
                HomeWorkModel homeWorkModel = JsonUtils.parseObject(CoreUtils.getStringExtra(getIntent(), "data"), HomeWorkModel.class);
                // The "assign" status separates this mode from loaded homework; for example,
                // word-mark fragments treat only "review" differently.
                homeWorkModel.setStatus("assign");
                data = homeWorkModel;
                mStatusView.showContent();
                // Creates one empty answered question per question, in the same order, so page and
                // question indexes match as long as every type is known.
                homeWorkModel.setStudentHomeworkQuestions(new ArrayList<AnsweredQuestionModel>());
                for (int i = 0; i < CoreUtils.collectionSize(homeWorkModel.getQuestionVOList()); ++i) {
                    AnsweredQuestionModel answeredQuestionModel = new AnsweredQuestionModel();
                    answeredQuestionModel.setQuestionVO(homeWorkModel.getQuestionVOList().get(i));
                    homeWorkModel.getStudentHomeworkQuestions().add(answeredQuestionModel);
                }
                setUpPager(homeWorkModel.getStudentHomeworkQuestions());
                int pos = CoreUtils.getIntExtra(getIntent(), "position");
                // Jumps directly to the requested question after setUpPager's own move to
                // currentItem.
                viewPager.setCurrentItem(pos, false);
                refreshSubmitButton();
            }
        }
    }

    final void refreshSubmitButton() {
        // Check mode: a homework with comments and status "comments" opens the comment list,
        // status "rejected" opens it through a second listener, and any other status shows
        // "Feedback" for writing a comment. Assign and review hide the button. Other modes hide it
        // once the homework is submitted, completed or commented, and show a submit button only on
        // the student build. data must be set before this is called.
        String from = CoreUtils.getStringExtra(getIntent(), "from");

        if (from.equals("check")) {
            final String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
            final String homeworkNo = CoreUtils.getStringExtra(getIntent(), "homeworkNo");
            final String studentNo = CoreUtils.getStringExtra(getIntent(), "studentNo");
            if (data.getComments() != null && "comments".equals(data.getStatus())) {
                //已经点评
                tv_submit_homeword.setVisibility(View.VISIBLE);
                tv_submit_homeword.setText("点评详情");
                ActivityUtils.setOnClick(tv_submit_homeword, new SnsListClickListener(this, classNo, studentNo, homeworkNo));
            }else if("rejected".equals(data.getStatus())){
                //已经打回重做
                tv_submit_homeword.setVisibility(View.VISIBLE);
                tv_submit_homeword.setText("点评详情");
                ActivityUtils.setOnClick(tv_submit_homeword, new SnsListSecondaryClickListener(this, classNo, studentNo, homeworkNo));
            } else {
                //没有点评／打回重做时,显示点评按钮
                tv_submit_homeword.setVisibility(View.VISIBLE);
                tv_submit_homeword.setText("Feedback");
                ActivityUtils.setOnClick(tv_submit_homeword, new CommentEditClickListener(this, classNo, studentNo, homeworkNo));
            }
        } else if (from.equals("assign") || from.equals("review")) {
            //布置作业。课后练习， 都不需要
            tv_submit_homeword.setVisibility(View.GONE);
        } else {
            String status = data.getStatus();
            if ("submitted".equals(status) || "completed".equals(status) || "comments".equals(status)) {
                tv_submit_homeword.setVisibility(View.GONE);
            } else if (SoundConfig.studentSide) {
                tv_submit_homeword.setVisibility(View.VISIBLE);
                ActivityUtils.setOnClick(tv_submit_homeword, new SubmitClickListener3(this));
            } else {
                tv_submit_homeword.setVisibility(View.GONE);
            }
        }
    }

    final void setUpPager(List<AnsweredQuestionModel> questionModelList) {
        ViewPager ViewPager = id(R.id.viewPager);
        List<Fragment> fragmentList = new ArrayList<>();
        String classNo = CoreUtils.getStringExtra(getIntent(), "classNo");
        // Each question receives the intent's class number and a fragment chosen by its type;
        // unknown types get no page. Each fragment still keeps its question index i and the full
        // count. Example: types [video, essay, word_mark] produce two pages reading questions 0
        // and 2, labelled 1/3 and 3/3 by the word-mark fragment.
        for (int i = 0; i < CoreUtils.collectionSize(questionModelList); ++i) {
            questionModelList.get(i).setClassNo(classNo);

            Set<String> multiChoices = CoreUtils.setOf("voice_single_choice", "voice_multiple_choice",
                    "single_choice", "multiple_choice");
            Set<String> multiImageChoices = CoreUtils.setOf("image_single_choice", "image_multiple_choice");
            Set<String> wordMarks = CoreUtils.setOf("word_mark");
            Set<String> videos = CoreUtils.setOf("video");
            Set<String> voiceRecognition = CoreUtils.setOf("voice_word", "voice");

            BaseFragment fragment = null;//用于暂时保存对应的Fragment实例
            if (multiChoices.contains(questionModelList.get(i).getQuestionVO().getQuestionType())) {
                SubjectFragmentForChoiceTextOrVoice choiceTextOrVoiceFragment = SubjectFragmentForChoiceTextOrVoice.newInstance(i, CoreUtils.collectionSize(questionModelList), from);
                fragment = choiceTextOrVoiceFragment;
                choiceTextOrVoiceFragment.setHomeWorkData(data);
            } else if (multiImageChoices.contains(questionModelList.get(i).getQuestionVO().getQuestionType())) {
                SubjectFragmentForChoiceImage choiceImageFragment = SubjectFragmentForChoiceImage.newInstance(i, CoreUtils.collectionSize(questionModelList), from);
                fragment = choiceImageFragment;
                choiceImageFragment.setHomeWorkData(data);
            } else if (wordMarks.contains(questionModelList.get(i).getQuestionVO().getQuestionType())) {
                SubjectFragmentForWordMark wordMarkFragment = SubjectFragmentForWordMark.newInstance(i, CoreUtils.collectionSize(questionModelList), from);
                fragment = wordMarkFragment;
                wordMarkFragment.setHomeWorkData(data);
            } else if(videos.contains(questionModelList.get(i).getQuestionVO().getQuestionType())){
                SubjectFragmentForVideo videoFragment = SubjectFragmentForVideo.newInstance(i, CoreUtils.collectionSize(questionModelList), from);
                fragment = videoFragment;
                videoFragment.setHomeWorkData(data);
            }  else if(voiceRecognition.contains(questionModelList.get(i).getQuestionVO().getQuestionType())){
                SubjectFragmentForVoiceRecognition voiceRecognitionFragment = SubjectFragmentForVoiceRecognition.newInstance(i, CoreUtils.collectionSize(questionModelList), from);
                fragment = voiceRecognitionFragment;
                voiceRecognitionFragment.setHomeWorkData(data);
            } else {
                continue;
            }
            // 把Fragment添加到List集合里面
            fragmentList.add(fragment);
        }
        // Setting the limit to the question count keeps every page within the limit of the current
        // one.
        ViewPager.setOffscreenPageLimit(CoreUtils.collectionSize(questionModelList));
        PagerHelper.setupFragmentPager(this, getSupportFragmentManager(), ViewPager, fragmentList, new OnPageChangeListenerImpl(this))
                .setCurrentItem(currentItem, false);  // 设置当前Fragment为指定Fragment,bool值设置是否平滑滚动
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        EventBus.getDefault().unregister(this);
        AudioPlayer.release();
    }

    /**
     * 作业点评状态变化时，这儿就会收到消息。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeworkCheckChangeEvent event) {
        // The event's contents are not read: any check change sets "comments" and adds an empty
        // OpinionModel when there is none, so the check branch of refreshSubmitButton shows the
        // comment-list button.
        data.setStatus("comments");
        if (data.getComments() == null) data.setComments(new OpinionModel());
        refreshSubmitButton();
    }

    /**
     * 收到位置事件后切换到对应的题目
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PositionHolder positionHolder) {
        ViewPager ViewPager = id(R.id.viewPager);
        // Scrolls smoothly to the posted page index.
        ViewPager.setCurrentItem(positionHolder.getValue(), true);
    }

    /**
     * 该方法会接受到提交作业的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagHolder flagHolder) {
        // An enabled flag marks the whole homework as submitted and leaves the screen; disabled
        // flags posted after single answers are ignored.
        if (flagHolder.isEnabled()) {
            data.setStatus("submitted");
            onBackPressed();
        }
    }

    @Override
    public String getExamMode() {
        // Returns an empty string when the "from" extra is missing.
        return CoreUtils.toStringOr(CoreUtils.getStringExtra(getIntent(), "from"), "");
    }


    /**
     * 当滑动界面的时候会有动画效果
     */
    public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        /**
         * Within one page width the scale goes from 1.0 down to 0.9. Position 0 gives 1.0, ±0.5
         * gives 0.95 and 1 gives 0.9. Pages beyond ±1 stay at 0.9.
         */
        @Override
        public void transformPage(View view, float position) {
            if (position >= -1 && position <= 1) {
                // Example: position 0.3 gives 0.9 + 0.7 × 0.1 = 0.97.
                float scaleFactor = 0.9f + (1 - Math.abs(position)) * (1f - 0.9f);

                view.setScaleX(scaleFactor);
                // Pages to the right move left, and pages to the left move right, by twice the
                // scale in pixels, about 1.94px at scale 0.97; the centred page is not moved.
                if (position > 0) {
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    view.setTranslationX(scaleFactor * 2);

                }
                view.setScaleY(scaleFactor);

            } else {
                // Pages further than one width away keep the minimum scale, so they match the
                // pages at the edges.
                view.setScaleX(0.9f);
                view.setScaleY(0.9f);

            }

        }
    }

    /**
     * Returns the shared model, which is null before loading finishes.
     */
    public HomeWorkModel getHomeWorkModel(){
        return data;
    }
}
