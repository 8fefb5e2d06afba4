/*
 * Runs the speech-evaluation part of a voice question: original audio, the record button, the
 * scored words coloured per word, and playback of the reader's recording. A tap reaches
 * toggleRecord through VoiceRecordClickListener. The engine is created on the first tap and
 * answers through this class's ResultListener methods: onReady starts evaluation, and onBegin and
 * onEnd switch the recording flag and icon. handleRecognitionResult stores a score, redraws
 * through bindViews and uploads the audio; VoiceUploadCallback then submits through the listener.
 * pausePlayback is meant for when the page hides; it stops both players and cancels a running
 * recording.
 */
package com.melrimex.en.ui.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.R;
import com.melrimex.teacher.SoundConfig;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.model.SoundTokenModel;
import com.melrimex.en.model.VoiceRecognitionDetailModel;
import com.melrimex.en.model.VoiceRecognitionResultModel;
import com.app.core.ActivityUtils;
import com.app.core.BaseActivity;
import com.app.core.LifeCyclePresenter;
import com.app.core.prompt.ToastUtils;
import com.xs.impl.ResultListener;

import java.io.File;

import org.json.JSONObject;
import org.torbevo.JsonUtils;
import org.torbevo.ViewUtils;
import org.torbevo.audio.player.AudioPlayer;
import org.torbevo.core.CoreUtils;
import org.torbevo.soundsdk.LoadingDialog;
import org.torbevo.soundsdk.SpeechEvaluator;

/**
 * 语音评测（voice / voice_word）的UI：原声播放、录音评测、评测结果（单词按得分着色）和录音回放。
 * 评测结果里的录音上传后，answerContent 存上传的 key，score 存 pron，再交给 listener 提交。
 */
public class VoiceRecognitionPresenter extends LifeCyclePresenter implements ResultListener {
    /**
     * Question being answered; an evaluation overwrites its score and an upload overwrites its
     * answer content.
     */
    AnsweredQuestionModel answeredQuestion;
    /**
     * Gets onAnswerChanged after scoring and onSelectionChanged(false) after the upload.
     */
    ChoiceSectionListener listener;
    View inputSection;
    View recognitionSection;

    /**
     * 录音回放中（RecordPlayCallback 设置）
     */
    boolean playing = false;
    /**
     * 原声播放中（OriginalPlayCallback 设置）
     */
    boolean playbackBusy = false;
    /**
     * 评测引擎，第一次录音时创建
     */
    SpeechEvaluator soundSdk;
    /**
     * True between onBegin and onEnd; toggleRecord uses it to choose between stopping and
     * starting.
     */
    boolean recording = false;
    /**
     * 本次评测的结果和录音文件（本地路径），没有评测过时为 null
     */
    VoiceRecognitionResultModel result;
    /**
     * Path of the recording just evaluated; while it is blank, playback uses the submitted
     * answer's media URL.
     */
    String localAudio;

    /**
     * inputSection is also given to the LifeCyclePresenter base as this presenter's view.
     */
    public VoiceRecognitionPresenter(BaseActivity activity, View inputSection, View recognitionSection, AnsweredQuestionModel answeredQuestion, ChoiceSectionListener listener) {
        super(activity, inputSection);
        this.inputSection = inputSection;
        this.recognitionSection = recognitionSection;
        this.answeredQuestion = answeredQuestion;
        this.listener = listener;
    }

    /**
     * showAnswer 显示评测结果区，editable 显示录音区
     */
    public void bindViews(boolean showAnswer, boolean editable) {
        String questionNo = answeredQuestion.getQuestionVO().getQuestionNo();
        inputSection.setVisibility(editable ? View.VISIBLE : View.GONE);
        recognitionSection.setVisibility(showAnswer ? View.VISIBLE : View.GONE);

        //原声
        ImageView ivOriginal = inputSection.findViewById(R.id.iv_voice_original);
        String originalUrl = answeredQuestion.getQuestionVO().getVoiceUrl();
        // Without an original audio URL the button is hidden and gets no click handler.
        ivOriginal.setVisibility(CoreUtils.isBlank(originalUrl) ? View.GONE : View.VISIBLE);
        if (CoreUtils.isNotBlank(originalUrl)) {
            ActivityUtils.setOnClick(ivOriginal, new OriginalPlayClickListener(this, AppHelper.resolveMediaUrl(originalUrl), "原声--" + questionNo, ivOriginal));
        }

        //录音
        ImageView ivRecord = inputSection.findViewById(R.id.iv_voice_record);
        // The icon follows the flag, so a rebind during a recording still shows the recording
        // state.
        ivRecord.setImageResource(recording ? R.drawable.ic_voice_recording : R.drawable.ic_voice_record);
        ActivityUtils.setOnClick(ivRecord, new VoiceRecordClickListener(this));

        // Without showAnswer the result section is not touched; the recording controls above are
        // still bound.
        if (!showAnswer) return;

        //评测结果：单词按得分着色
        TextView tvWords = recognitionSection.findViewById(R.id.tv_voice_words);
        TextView tvScore = recognitionSection.findViewById(R.id.tv_voice_score);
        // A fresh evaluation's pron wins; otherwise the score saved on the answer is used.
        int score = result != null ? result.getPron() : CoreUtils.parseIntViaDouble(answeredQuestion.getAnswerQuestion().getScore());
        StringBuilder html = new StringBuilder();
        // With per-word details each word gets its own colour. Otherwise the whole reference text
        // takes the score's colour, element 1 of getScoreNotify.
        if (result != null && CoreUtils.isNotEmpty(result.getDetails())) {
            for (VoiceRecognitionDetailModel d : result.getDetails()) {
                html.append(String.format("<font color='%s' size='22'>%s</font> ", d.getWordColor(), d.getWord()));
            }
        } else {
            html.append(String.format("<font color='%s' size='22'>%s</font>", VoiceRecognitionResultModel.getScoreNotify(score)[1], CoreUtils.toStringOr(getRefText(), "")));
        }
        tvWords.setText(ViewUtils.buildSpannable(html.toString()));
        // The int is turned into a String because TextView.setText(int) would read it as a
        // resource id.
        tvScore.setText(score + "");

        //我的录音：刚评测的用本地文件，否则用已提交的答案
        ImageView ivPlayback = recognitionSection.findViewById(R.id.iv_voice_playback);
        // The local file wins, so playback works before the upload finishes.
        String myAudio = CoreUtils.isNotBlank(localAudio) ? localAudio : AppHelper.resolveMediaUrl(answeredQuestion.getAnswerQuestion().getAnswerContent());
        ivPlayback.setVisibility(CoreUtils.isBlank(myAudio) ? View.GONE : View.VISIBLE);
        // The player key matches the one pausePlayback pauses for this question.
        ActivityUtils.setOnClick(ivPlayback, new RecordPlayClickListener(this, "录音--" + questionNo, myAudio, ivPlayback));
    }

    /**
     * 页面不可见时：暂停原声和录音回放，正在录的音放弃
     */
    public void pausePlayback() {
        String questionNo = answeredQuestion.getQuestionVO().getQuestionNo();
        if (AudioPlayer.isPlaying("原声--" + questionNo)) AudioPlayer.pause("原声--" + questionNo);
        if (AudioPlayer.isPlaying("录音--" + questionNo)) AudioPlayer.pause("录音--" + questionNo);
        playing = false;
        playbackBusy = false;
        // The recording is cancelled and onEnd is called directly, so the flag and icon reset at
        // once.
        if (recording && soundSdk != null) {
            soundSdk.cancel();
            onEnd(0, "");
        }
    }

    /**
     * Text to read and score: the question's word, or its title when the word is blank.
     */
    final String getRefText() {
        String word = answeredQuestion.getQuestionVO().getWord();
        return CoreUtils.isNotBlank(word) ? word : answeredQuestion.getQuestionVO().getTitle();
    }

    /**
     * 点一下开始录音，再点一下停止并评测
     */
    final void toggleRecord() {
        // A second tap stops the recording, and a loading dialog shows while it is scored.
        if (recording) {
            soundSdk.stop();
            LoadingDialog.show(getActivity(), "正在评测...");
            return;
        }
        // Without a sound token the engine can't be started, so nothing is recorded.
        SoundTokenModel token = SoundConfig.soundToken;
        if (token == null) {
            ToastUtils.showMessage("语音评测未就绪，请稍后再试");
            return;
        }
        // Stops other audio and any running recording before a new one begins.
        pausePlayback();
        if (soundSdk == null) {
            // 引擎在后台线程初始化，onReady 之后才开始评测
            soundSdk = new SpeechEvaluator();
            soundSdk.start(getActivity(), token.getUserId(), token.getRequestSign(), token.getUserId(), token.getWarrantId(),
                    CoreUtils.toLong(token.getTimestamp()), SpeechEvaluator.getAudioDir(getActivity()), null, new SoundRecordCallback(this, this));
        } else {
            startEvaluate();
        }
    }

    private void startEvaluate() {
        String refText = getRefText();
        // Any inner space means a sentence. For a voice_word question, "apple" is scored as
        // en.word.score and "good morning" as en.sent.score.
        boolean singleWord = !refText.trim().contains(" ");
        // 评测类型：单词 en.word.score，整句 en.sent.score
        String coreType = "voice_word".equals(answeredQuestion.getQuestionVO().getQuestionType()) && singleWord ? "en.word.score" : "en.sent.score";
        soundSdk.startEvaluate(coreType, refText, false);
    }

    /**
     * 评测结果：记下得分和录音，上传录音，成功后（VoiceUploadCallback）再提交答案
     */
    public void handleRecognitionResult(JSONObject json) {
        // A reply without a result object is ignored, leaving the earlier result and answer
        // unchanged.
        JSONObject r = json.optJSONObject("result");
        if (r == null) return;
        result = JsonUtils.parseObject(r.toString(), VoiceRecognitionResultModel.class);
        // The local recording path, used both for playback and for the upload below.
        localAudio = json.optString("audioUrl");
        // The pron score is stored as text on the answer before the upload starts.
        answeredQuestion.getAnswerQuestion().setScore(result.getPron() + "");
        listener.onAnswerChanged(result.getScoreNotify(), true);
        bindViews(true, true);

        File audio = new File(localAudio);
        // The object key is "audio/" plus the file name; the outcome continues in
        // VoiceUploadCallback.
        AppHelper.uploadFile("audio/" + audio.getName(), audio, new VoiceUploadCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a recording still running when the page is destroyed.
        if (recording && soundSdk != null) soundSdk.cancel();
    }

    @Override
    public void onReady() {
        // Reached after the engine's first start; the first evaluation begins here rather than in
        // toggleRecord.
        startEvaluate();
    }

    @Override
    public void onBegin() {
        // Set when the engine starts recording, not on the tap.
        recording = true;
        ((ImageView) inputSection.findViewById(R.id.iv_voice_record)).setImageResource(R.drawable.ic_voice_recording);
    }

    @Override
    public void onEnd(int code, String message) {
        // pausePlayback also calls this after a cancel; code and message are not used.
        recording = false;
        ((ImageView) inputSection.findViewById(R.id.iv_voice_record)).setImageResource(R.drawable.ic_voice_record);
    }

    /**
     * The remaining ResultListener callbacks are left empty.
     */
    @Override
    public void onUpdateVolume(int volume) {
    }

    @Override
    public void onResult(JSONObject result) {
    }

    @Override
    public void onRecordingBuffer(byte[] data, int size) {
    }

    @Override
    public void onFrontVadTimeOut() {
    }

    @Override
    public void onBackVadTimeOut() {
    }

    @Override
    public void onRecordStop() {
    }

    @Override
    public void onPlayCompeleted() {
    }

    @Override
    public void onRecordLengthOut() {
    }
}
