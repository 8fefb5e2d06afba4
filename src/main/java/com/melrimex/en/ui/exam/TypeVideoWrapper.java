/*
 * Drives a video-type exam question: the question's sample video plays in one player, and the
 * learner's answer video plays in a second. The learner records or picks a clip, and the flow then
 * runs pickVideo, a Handler-posted compress, uploadVideoToOss and finally
 * ChoiceSubmitDelegate.submit. Each stage rewrites the shared thumb and the answer content, then
 * calls refreshMyVideoSection to rebuild both players. The loading dialog that compress creates is
 * reused by the upload callbacks, so an upload must follow a compress.
 */
package com.melrimex.en.ui.exam;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.melrimex.en.R;
import com.melrimex.en.model.AnsweredQuestionModel;
import com.melrimex.en.ui.video.SampleControlVideo;
import com.melrimex.en.utils.AppUtils;
import com.melrimex.en.utils.VideoWrapper;
import com.app.core.BaseActivity;
import com.app.core.Logs;
import com.app.core.UI;
import com.app.core.UICallback;
import com.app.core.UIWrapper;
import com.app.core.oss.BaseOssCallback;
import com.app.core.prompt.ListDialog;
import com.app.core.prompt.MyLoadingDialog;
import com.app.core.prompt.Toaster;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.torbevo.AppCore;
import org.torbevo.core.Lang;
import org.torbevo.imagepicker.ImagePicker;
import org.torbevo.model.ThumbModel;
import org.torbevo.video.compress.VideoCompress;

//answered: 答题 or 看反馈题
public class TypeVideoWrapper extends UIWrapper {

    /**
     * Both wrappers are rebuilt on every refresh; wrapper 1 holds the question's sample video and
     * wrapper 2 the learner's answer.
     */
    VideoWrapper videoWrapper1, videoWrapper2;
    /**
     * The learner's current clip, whose path moves from the picked file to the compressed file to
     * the OSS URL; deleting sets it to null.
     */
    ThumbModel thumb;
    private ImagePicker imagePicker;
    private MyLoadingDialog videoProcessDialog;

    /**
     * Holds the showAnswer value from the last refresh, which setEditable reads.
     */
    private boolean showAnswer = false;
    AnsweredQuestionModel data;
    ChoiceSubmitDelegate choiceSubmitDelegate;


    /**
     * The constructor runs onPageCreate itself, so the views are wired as soon as the wrapper
     * exists.
     */
    public TypeVideoWrapper(BaseActivity activity, View viewRoot, AnsweredQuestionModel data, ChoiceSubmitDelegate choiceSubmitDelegate) {
        super(activity, viewRoot);
        this.data = data;
        this.choiceSubmitDelegate = choiceSubmitDelegate;
        onPageCreate();
    }

    @Override
    public void onPageCreate() {
        super.onPageCreate();

        // Questions of any other type leave every view untouched.
        if(!"video".equals(data.getQuestionVO().getQuestionType())){
            return;
        }

        // Raises the link section above its siblings so the players drawn in the same parent do
        // not cover it.
        id(R.id.section_video_link).bringToFront();
        // Starts in the record state, with no saved answer and no own clip shown.
        refreshMyVideoSection(false, false);
    }

    private void compress(String input){
        videoProcessDialog = MyLoadingDialog.newDialog(getActivity());
        videoProcessDialog.show();
        String folder = new File(AppCore.app().getExternalFilesDir(null), "video").getAbsolutePath();
        String filename = Lang.getFileNameWithoutSuffix(input);
        String suffix = Lang.getFileSuffix(input);
        File dir = new File(folder);
        if(!dir.exists()){
            dir.mkdirs();
        }
        // The output goes to the app's external "video" folder, which mkdirs creates on first use;
        // a file name clip with suffix mp4 yields clip_cps.mp4 there.
        String outfilePath = new File(dir, filename+"_cps."+suffix).getAbsolutePath();
        VideoCompress.compressVideoLow(input, outfilePath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                videoProcessDialog.setTitle("正在压缩..");
            }

            @Override
            public void onSuccess() {
                Logs.logCommon("compress 压缩成功："+outfilePath);
                // The answer points at the compressed local file, and player 2 shows it while the
                // upload runs.
                thumb.path = outfilePath;
                data.getAnswerQuestion().setAnswerContent(thumb.path);
                refreshMyVideoSection(false, true);
                uploadVideoToOss(new File(thumb.path));
            }

            @Override
            public void onFail() {
                Toaster.toastShort("压缩视频出错");
                Logs.logCommon("compress 压缩视频出错");
                // thumb.path still holds the picked file here, so that file is uploaded.
                refreshMyVideoSection(false, true);
                uploadVideoToOss(new File(thumb.path));
            }

            @Override
            public void onProgress(float v) {
                Logs.logCommon("compress 进度："+v);
                // The cast truncates the progress, so 42.7 is shown as 42%.
                videoProcessDialog.setTitle("正在压缩："+(int)v+"%");
            }


        });
    }



    private void uploadVideoToOss(File file){
        // The object key is "video/" plus a random unique prefix and the file name, for example
        // "video/<uuid>_clip_cps.mp4" after a successful compression.
        AppUtils.uploadToOss("video/"+UUID.randomUUID().toString()+"_"+file.getName(), file, new BaseOssCallback(){
            @Override
            public void updateProgress(String objectKey, int progressPercent) {
                super.updateProgress(objectKey, progressPercent);
                Logs.logCommon("oss上传文件进行中--"+progressPercent);
                // This is the dialog created in compress, now retitled with the upload progress.
                videoProcessDialog.setTitle("正在上传："+progressPercent+"%");
            }

            @Override
            public void uploadComplete(String objectKey) {
                super.uploadComplete(objectKey);
                videoProcessDialog.dismiss();
                Logs.logCommon("oss上传文件成功--"+objectKey);
                // The answer content stores the object key, while thumb gets the full URL and a
                // thumbnail URL derived from it for playback.
                data.getAnswerQuestion().setAnswerContent(objectKey);
                thumb.path = AppUtils.getOssUrl(objectKey);
                thumb.thumb = AppUtils.getOssVideoThumbUrl(thumb.path);
                refreshMyVideoSection(false, true);
                // Submitting only after a completed upload means the submitted answer is the OSS
                // key.
                choiceSubmitDelegate.submit();
            }

            @Override
            public void uploadFail(String objectKey, String msg) {
                super.uploadFail(objectKey, msg);
                // On failure the answer content keeps the local path set earlier, and nothing is
                // submitted.
                videoProcessDialog.dismiss();
                Logs.logCommon("oss上传文件失败--"+objectKey);
                Toaster.toastLong("上传文件失败");
            }
        });
    }


    /**
     * The delete icon shows only when the section is in showAnswer mode and editing is allowed.
     */
    public void setEditable(boolean editable){
        ImageView iv_delete  = (ImageView)id(R.id.iv_delete);
        if(showAnswer && editable){
            iv_delete.setVisibility(View.VISIBLE);
        }else{
            iv_delete.setVisibility(View.GONE);
        }
    }

    /**
     * showAnswer wins: it plays the saved answer from the answer content; otherwise playMyVideo
     * plays thumb; with neither flag, player 2 is hidden and the record button is shown.
     */
    public void refreshMyVideoSection(boolean showAnswer, boolean playMyVideo) {
        this.showAnswer = showAnswer;
        //视频示例
        String url1 = AppUtils.getThumbModelUri(data.getQuestionVO().getVideoTitleUrl());
        String thumb1 = AppUtils.getOssVideoThumbUrl(data.getQuestionVO().getVideoTitleUrl());
        videoWrapper1 = new VideoWrapper(getActivity(), (SampleControlVideo) id(R.id.player1), Lang.dip2px(5.0F), url1, thumb1, 0);

        ImageView iv_record = (ImageView) id(R.id.iv_record);
        ImageView iv_delete  = (ImageView)id(R.id.iv_delete);

        //视频回答
        {
            // The empty values are kept in the record state, where player 2 is hidden anyway.
            String url2 = "";
            String thumb2 = "";
            if(showAnswer){
                url2 = AppUtils.getThumbModelUri(data.getAnswerQuestion().getAnswerContent());
                thumb2 = AppUtils.getOssVideoThumbUrl(data.getAnswerQuestion().getAnswerContent());
            }else if(playMyVideo){
                // playMyVideo without showAnswer needs thumb to be non-null.
                url2 = thumb.path;
                thumb2 = thumb.thumb;
            }
            videoWrapper2 = new VideoWrapper(getActivity(), (SampleControlVideo) id(R.id.player2), Lang.dip2px(5.0F), url2, thumb2, 1);
            if(showAnswer || playMyVideo){
                id(R.id.player2).setVisibility(View.VISIBLE);
                iv_record.setVisibility(View.GONE);
                iv_delete.setVisibility(View.VISIBLE);
                UI.onclick(iv_delete, new UICallback() {
                    @Override
                    public void onClick(View v) {
                        // Clearing thumb and refreshing with both flags false returns the section
                        // to the record state.
                        thumb = null;
                        refreshMyVideoSection(false, false);
                    }
                });
            }else{
                id(R.id.player2).setVisibility(View.GONE);
                iv_record.setVisibility(View.VISIBLE);
                iv_delete.setVisibility(View.GONE);
                UI.onclick(iv_record, new UICallback() {
                    @Override
                    public void onClick(View v) {
                        pickVideo();
                    }
                });
            }
        }

    }

    private void pickVideo() {
        imagePicker = ImagePicker.create(true, new ImagePicker.ImagePickerCallback() {
            @Override
            public void onFinish(List<ThumbModel> list) {
                if(Lang.isNotEmpty(list)){
                    // Only the first returned item becomes the answer clip.
                    thumb = list.get(0);
                    data.getAnswerQuestion().setAnswerContent(thumb.path);

                    // Posting defers compression and the refresh to a later pass of the message
                    // loop, after the picker callback returns.
                    new Handler().post(new Runnable() {
                            @Override public void run() {
                                compress(thumb.path);
                                data.getAnswerQuestion().setAnswerContent(thumb.path);
                                refreshMyVideoSection(false, true);
                            }
                        });

                    // The picker is cleared only after a non-empty result; an empty result keeps
                    // it, so later activity results are still forwarded.
                    imagePicker = null;
                }
            }
        });
        ImagePicker.showVideoChooseDialog(getActivity(), new ListDialog.OnItemSelectedCallback() {
            @Override
            public void onSelected(String text, int position) {
                // Position 0 opens the recorder, and any other choice opens the gallery picker.
                if(position==0){
                    imagePicker.openVideoRecorder(getActivity());
                }else{
                    imagePicker.openVideoPicker(getActivity());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // imagePicker is null when no pick is pending, so results are forwarded only during a
        // pick.
        if (imagePicker != null) {
            imagePicker.onActivityResult(getActivity(), requestCode, resultCode, data);
            System.out.println("fuck~~~~~~TypeVideoWrapper.onActivityResult");
        }
    }

}
