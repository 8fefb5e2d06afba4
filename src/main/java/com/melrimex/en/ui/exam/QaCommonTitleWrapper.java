/*
 * Fills the header of one exam question: the stem with a single- or multiple-choice prefix, the
 * text title, and a media block. The question content is kept only if AppUtils recognises it as an
 * image, video or audio URL; otherwise it is blanked. Kept content switches on the new style,
 * which hides the text title. Each media section is then shown only when the content matches its
 * kind: an audio play button, a Fresco image, or a video player built through VideoWrapper.
 * Rendering runs once, from the constructor through onPageCreate.
 */
package com.melrimex.en.ui.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.en.R;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.ui.video.SampleControlVideo;
import com.melrimex.en.utils.AppUtils;
import com.melrimex.en.utils.VideoWrapper;
import com.app.core.BaseActivity;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.UIWrapper;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

import org.torbevo.audio.play.AudioPlayer;
import org.torbevo.core.Lang;
import org.torbevo.fresco.Flesco;

public class QaCommonTitleWrapper extends UIWrapper {
    AnsweredQuestionModel data;

    public QaCommonTitleWrapper(BaseActivity baseActivity, View rootView, AnsweredQuestionModel answeredQuestionModel) {
        super(baseActivity, rootView);
        this.data = answeredQuestionModel;
        onPageCreate();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();
        setupTitle(data);
    }

    private void setupTitle(AnsweredQuestionModel data) {
        String type = this.data.getQuestionVO().getQuestionType();

        String content = data.getQuestionVO().getContent();
        boolean isImage = AppUtils.isImageUrl(content);
        // Plain text such as a sentence is cleared here, which turns isNewStyle off and lets the
        // text title show.
        if (isImage || AppUtils.isVideoUrl(content) || AppUtils.isAudioUrl(content)) {
        } else {
            content = "";
        }
        boolean isNewStyle = Lang.isNotEmpty(content);

        View section_pem = id(R.id.section_pem);
        TextView tv_pem = id(R.id.tv_pem);
        if(Lang.isNotEmpty(this.data.getQuestionVO().getQuestionStem())){
            section_pem.setVisibility(View.VISIBLE);
            String perfix = QuestionUtils.isChoiceSingle(type) ? "（SCQ）" : "";
            // If a type counts as both single and multiple choice, the multiple-choice prefix wins
            // because it is assigned last.
            perfix = QuestionUtils.isChoiceMulti(type) ? "（MCQ）" : perfix;
            tv_pem.setText(perfix + this.data.getQuestionVO().getQuestionStem());
        }else{
            section_pem.setVisibility(View.GONE);
        }


        TextView tv_question = id(R.id.tv_question);
        String question = data.getQuestionVO().getTitle();
        // The title is hidden when media is shown, for voice, voice_word and video types, or when
        // there is no title.
        if (isNewStyle || type.equals("voice") || type.equals("voice_word") || type.equals("video") || Lang.isEmpty(question)) {
            tv_question.setVisibility(View.GONE);
        } else {
            tv_question.setVisibility(View.VISIBLE);
            tv_question.setText(question);
        }


        ImageView iv_audio_play = id(R.id.iv_audio_play);
        if (AppUtils.isAudioUrl(content)) {
            iv_audio_play.setVisibility(View.VISIBLE);
            String audioUrl = "https://image.cdn.example/" + data.getQuestionVO().getContent();
            UI.onclick(iv_audio_play, new UICallback() {
                @Override
                public void onClick(View v) {
                    // Shows an animated playing icon until playback finishes or fails, then
                    // restores the static play icon.
                    Glide.with(getActivity()).asGif().load(R.drawable.ic_playing1).into(iv_audio_play);
                    AudioPlayer.play(audioUrl, new AudioPlayer.Callback() {
                        @Override
                        public void onError() {
                            iv_audio_play.setImageResource(R.drawable.ic_play2);
                        }

                        @Override
                        public void onPlayFinish() {
                            iv_audio_play.setImageResource(R.drawable.ic_play2);
                        }

                        @Override
                        public void onPrepared() {

                        }
                    });
                }
            });
        } else {
            iv_audio_play.setVisibility(View.GONE);
        }


        View section_image = id(R.id.section_image);
        SimpleDraweeView iv_image = id(R.id.iv_image);
        if (AppUtils.isImageUrl(content)) {
            section_image.setVisibility(View.VISIBLE);
            Flesco.setImageUri(iv_image, "https://image.cdn.example/" + data.getQuestionVO().getContent());
        } else {
            section_image.setVisibility(View.GONE);
        }


        View section_video = id(R.id.section_video);
        SampleControlVideo playerTitle = id(R.id.player_title);
        if (AppUtils.isVideoUrl(content)) {
            section_video.setVisibility(View.VISIBLE);
            // The video address and its thumbnail are both derived from the same content path.
            String videoUrl = AppUtils.getThumbModelUri(content);
            String videoThumb = AppUtils.getOssVideoThumbUrl(content);
            videoWrapper = new VideoWrapper(getActivity(), playerTitle, Lang.dip2px(5), videoUrl, videoThumb, 3);
        } else {
            section_video.setVisibility(View.GONE);
        }
    }
    /**
     * Holds the video player helper so it stays reachable after setup; it is null for questions
     * without video.
     */
    VideoWrapper videoWrapper;
}
