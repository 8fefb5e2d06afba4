/*
 * Manages the video part of an answered exam question: the question's own video on the left and
 * the answer video on the right. The constructor runs onCreate, which only builds the players when
 * the question type is "video". setupPlayers decides what the right player shows and whether the
 * record or delete button appears. A new answer comes from pickImage, whose picker receives
 * results through onActivityResult. compressVideo and uploadVideo share one loading dialog, so the
 * dialog opened for compression can stay up through the upload.
 */
package com.melrimex.en.ui.exam;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.melrimex.teacher.R;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.ui.video.SampleControlVideo;
import com.melrimex.en.countdown.AppHelper;
import com.melrimex.en.countdown.InlineVideoHolder;
import com.app.core.ActivityUtils;
import com.app.core.AppLog;
import com.app.core.BaseActivity;
import com.app.core.LifeCyclePresenter;
import com.app.core.prompt.MyLoadingDialog;

import java.io.File;
import java.util.UUID;

import org.torbevo.AppContextHolder;
import org.torbevo.core.CoreUtils;
import org.torbevo.imagepicker.ImagePicker;
import org.torbevo.model.ThumbModel;
import org.torbevo.video.compress.VideoCompressor;

public class AnswerVideoSection extends LifeCyclePresenter {
    /**
     * True only while the right player shows the stored answer; updateDeleteButton reads it to
     * decide whether the delete button may appear.
     */
    private boolean answerMode = false;
    AnsweredQuestionModel question;
    ChoiceSectionListener callback;
    MyLoadingDialog loadingDialog;

    InlineVideoHolder leftPlayer;
    InlineVideoHolder rightPlayer;

    public AnswerVideoSection(BaseActivity activity, View view, AnsweredQuestionModel question, ChoiceSectionListener callback) {
        super(activity, view);
        this.question = question;
        this.callback = callback;
        onCreate();
    }

    void uploadVideo(File targetFile) {
        // Reuses a dialog that is still showing, for example one left open by compressVideo,
        // instead of stacking a second one.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = MyLoadingDialog.newDialog(getActivity());
            loadingDialog.show();
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // The random UUID prefix keeps two uploads of files with the same name from getting the
        // same remote key.
        AppHelper.uploadFile("video/" + UUID.randomUUID() + "_" + targetFile.getName(), targetFile, new OssUploadCallback(this));
    }

    /**
     * Always opens a fresh dialog and replaces the field, so uploadVideo later finds it showing
     * and reuses it.
     */
    void compressVideo(String localPath) {
        loadingDialog = MyLoadingDialog.newDialog(getActivity());
        loadingDialog.show();
        loadingDialog.setCanceledOnTouchOutside(false);

        File videoDir = new File(AppContextHolder.getContext().getExternalFilesDir(null), "video");
        if (!videoDir.exists()) videoDir.mkdirs();
        // Inserts "_cps" before the extension: if fileNameWithoutExt gives "clip" and the
        // extension is "mp4", the output is "clip_cps.mp4" in the app's external "video"
        // directory.
        String compressPath = CoreUtils.fileNameWithoutExt(localPath) + "_cps." + CoreUtils.fileExtension(localPath);
        File targetFile = new File(videoDir, compressPath);
        new VideoCompressor().setup(getActivity(), localPath, targetFile.getAbsolutePath(), new VideoCompressCallback(this)).start();
    }

    ThumbModel thumbModel;
    ImagePicker imagePicker;
    final void pickImage() {
        // The picker is kept in a field so onActivityResult can pass it the result of the source
        // the user chooses.
        imagePicker = ImagePicker.newInstance(true, new ImagePickCallback(this));
        ImagePicker.showVideoSourceDialog(getActivity(), new ListDialogClickListener(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Non-video questions return here, leaving leftPlayer and rightPlayer null.
        if (!"video".equals(question.getQuestionVO().getQuestionType())) return;
        findView(R.id.section_video_link).bringToFront();

        setupPlayers(false, false);
    }

    public void setupPlayers(boolean right_play, final boolean right_hasNew) {
        if (!CoreUtils.isActivityAlive(getActivity())) return;
        answerMode = right_play;
        final String left_url = AppHelper.resolveMediaUrl(question.getQuestionVO().getVideoTitleUrl());
        final String left_thumb = AppHelper.buildVideoSnapshotUrl(question.getQuestionVO().getVideoTitleUrl());
        final SampleControlVideo player1 = findView(R.id.player1);
        AppLog.logVideo("他的视频：" + left_url);
        leftPlayer = new InlineVideoHolder(getActivity(), player1, CoreUtils.dp2px(5.0F), left_url, left_thumb, 0);

        final ImageView albumButton = findView(R.id.iv_record);
        final ImageView clearButton = findView(R.id.iv_delete);
        String right_url = "", right_thumb = "";
        // The right source is the submitted answer when right_play is true. Otherwise it is the
        // newly picked video, which needs thumbModel to be set when right_hasNew is true. With
        // neither flag it stays empty.
        if (right_play) {
            right_url = AppHelper.resolveMediaUrl(question.getAnswerQuestion().getAnswerContent());
            right_thumb = AppHelper.buildVideoSnapshotUrl(question.getAnswerQuestion().getAnswerContent());
        } else {
            if (right_hasNew) {
                right_url = thumbModel.path;
                right_thumb = thumbModel.thumb;
            }
        }

        final SampleControlVideo player2 = findView(R.id.player2);
        AppLog.logVideo("我的视频：" + right_url);
        rightPlayer = new InlineVideoHolder(getActivity(), player2, CoreUtils.dp2px(5.0F), right_url, right_thumb, 1);

        // With a video on the right, the delete button replaces the record button. Otherwise the
        // right player is hidden and the record button starts a new pick.
        if (right_play || right_hasNew) {
            player2.setVisibility(View.VISIBLE);
            albumButton.setVisibility(View.GONE);
            clearButton.setVisibility(View.VISIBLE);
            ActivityUtils.setOnClick(clearButton, new ClearClickListener(this));
        } else {
            player2.setVisibility(View.GONE);
            albumButton.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.GONE);
            ActivityUtils.setOnClick(albumButton, new CameraClickListener(this));
        }
    }

    public void updateDeleteButton(boolean show) {
        final ImageView clearButton = findView(R.id.iv_delete);

        // Outside answer mode the button is always hidden, whatever show asks for.
        if (answerMode) {
            clearButton.setVisibility(show ? View.VISIBLE : View.GONE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive before pickImage has created a picker are ignored.
        if (imagePicker != null)
            imagePicker.onActivityResult(getActivity(), requestCode, resultCode, data);
    }
}
