/*
 * Presenter that fills one question's header views from its model when it is created. It shows an
 * optional stem line with a type tag and a title, plus at most one media block (audio button,
 * image or inline video) chosen by the question content's file kind.
 */
package com.melrimex.en.ui.exam;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.ui.video.SampleControlVideo;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.countdown.InlineVideoHolder;
import com.app.core.ActivityUtils;
import com.app.core.BaseActivity;
import com.app.core.LifeCyclePresenter;
import com.facebook.drawee.view.SimpleDraweeView;

import org.torbevo.core.CoreUtils;
import org.torbevo.image.ImageLoader;

public class QuestionView extends LifeCyclePresenter {

    AnsweredQuestionModel answeredQuestion;


    /**
     * Stays null unless the question content is an mp4 file.
     */
    InlineVideoHolder player;
    public QuestionView(BaseActivity host, View view, AnsweredQuestionModel answeredQuestion) {
        super(host, view);
        this.answeredQuestion = answeredQuestion;
        // The views are filled inside the constructor, so answeredQuestion and the host views must
        // already be ready.
        onCreate();
    }

    private void renderQuestion(AnsweredQuestionModel answeredQuestion) {
        String questionType = this.answeredQuestion.getQuestionVO().getQuestionType();

        String questionContent = answeredQuestion.getQuestionVO().getContent();
        // Content counts only if it is an image, mp4 or mp3; anything else is blanked here, so
        // hasQuestionContent and every media check below see an empty string.
        boolean isTitleMedia = AppHelper.isImage(questionContent) || AppHelper.isMp4(questionContent) || AppHelper.isMp3(questionContent);
        if(!isTitleMedia)
            questionContent = "";
        boolean hasQuestionContent = CoreUtils.isNotBlank(questionContent);

        //******pem******
        View section_pem = findView(R.id.section_pem);
        TextView tv_pem = (TextView) findView(R.id.tv_pem);
        // Single-choice types get an SCQ tag, multiple-choice types get an MCQ tag, and other
        // types get no tag.
        if(CoreUtils.isNotBlank(this.answeredQuestion.getQuestionVO().getQuestionStem())){
            section_pem.setVisibility(View.VISIBLE);

            String qtypeText = "";
            if(ExamHelper.isSingleChoice(questionType)){
                qtypeText = "（SCQ）";
            }
            if(ExamHelper.isMultipleChoice(questionType)){
                qtypeText = "（MCQ）";
            }
            //{pem图标}{空白11dp}（MCQ）题干
            String pem = "{pem图标}{空白11dp}" + qtypeText + this.answeredQuestion.getQuestionVO().getQuestionStem();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(pem);
            Drawable pen = getActivity().getResources().getDrawable(R.drawable.ic_pem); //需要处理的图片
            pen.setBounds(0,0,pen.getIntrinsicWidth(),pen.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(pen, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(span, 0, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//{pem图标}

            Drawable empty = new ColorDrawable(Color.TRANSPARENT);
            empty.setBounds(0,0, CoreUtils.dp2px(11f), CoreUtils.dp2px(11f));
            ImageSpan empty2 = new ImageSpan(empty, ImageSpan.ALIGN_BASELINE);
            // The gap placeholder starts right after the icon, at index 7, and is eight characters
            // long, so its span covers 7 to 15.
            int i = pem.indexOf("{空白11dp}");
            spannableString.setSpan(empty2, i, i + 8, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//{空白11dp}

            tv_pem.setText(spannableString);

        }else{
            section_pem.setVisibility(View.GONE);
        }


        //******title******
        TextView tv_question = (TextView) findView(R.id.tv_question);
        String questionName = answeredQuestion.getQuestionVO().getTitle();
        // The text title is hidden when a media block is shown, for the voice, voice_word and
        // video types, or when the title is blank.
        if(hasQuestionContent || questionType.equals("voice") || questionType.equals("voice_word") || questionType.equals("video") || CoreUtils.isBlank(questionName)){
            tv_question.setVisibility(View.GONE);
        }else{
            tv_question.setVisibility(View.VISIBLE);
            tv_question.setText(questionName);
        }


        //******audio******
        ImageView iv_audio_play = (ImageView) findView(R.id.iv_audio_play);
        if(AppHelper.isMp3(questionContent)){
            iv_audio_play.setVisibility(View.VISIBLE);
            // The audio URL is the raw content appended to a fixed base URL; each click toggles
            // playback and swaps this icon.
            String tracePath = "https://static.media.example/" + answeredQuestion.getQuestionVO().getContent();
            ActivityUtils.setOnClick(iv_audio_play, new AudioPlayClickListener2(this, "title区域--title", tracePath, iv_audio_play));
        }else{
            iv_audio_play.setVisibility(View.GONE);
        }


        //******image******
        View section_image = findView(R.id.section_image);
        SimpleDraweeView iv_image = (SimpleDraweeView) findView(R.id.iv_image);
        if(AppHelper.isImage(questionContent)){
            section_image.setVisibility(View.VISIBLE);
            ImageLoader.load(iv_image, "https://static.media.example/" + answeredQuestion.getQuestionVO().getContent());
        }else{
            section_image.setVisibility(View.GONE);
        }


        //******video******
        View section_video = findView(R.id.section_video);
        SampleControlVideo v = (SampleControlVideo) findView(R.id.player_title);


        if(AppHelper.isMp4(questionContent)){
            section_video.setVisibility(View.VISIBLE);

            String videoUrl = AppHelper.resolveMediaUrl( questionContent);
            String thumb = AppHelper.buildVideoSnapshotUrl( questionContent);
            // The holder gets the player view, a 5dp value, the resolved video URL and a snapshot
            // thumbnail built from the content.
            this.player = new InlineVideoHolder(getActivity(), v, CoreUtils.dp2px(5f), videoUrl, thumb, 3);
        }else{
            section_video.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        renderQuestion(this.answeredQuestion);
    }
}
