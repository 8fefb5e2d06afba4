package com.melrimex.en.ui.feedback;

import android.content.Context;
import android.content.Intent;

import com.melrimex.teacher.TeacherApi;
import com.melrimex.en.model.MediaEditModel;
import com.app.core.prompt.MyLoadingDialog;

import org.torbevo.core.CoreUtils;
import org.torbevo.model.ThumbModel;

/**
 * Teacher feedback form built on BaseMediaEditActivity, with audio and bonus turned off. On submit
 * it flattens the chosen media into a single path string and sends it, with the text, through
 * TeacherApi. TcFeedbackSubmitCallback handles the reply.
 */
public class TcFeedBackActivity extends BaseMediaEditActivity {
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, TcFeedBackActivity.class);
        return intent;
    }

    @Override
    protected void submitData(MediaEditModel model, MyLoadingDialog dialog) {
        dialog.setTitle("提交中...");

        // mode: 1 图片，2 视频，3 音频
        String mediaPath = "";
        // Image mode joins the image paths with ';', so two images give "a;b". Video or audio mode
        // gives that one file's path. Any other mode sends an empty string.
        if (model.getMode() == 1) {
            mediaPath = CoreUtils.joinMapped(model.getImages(), ";", true, new TcThumbPathMapper(this));
        } else if (model.getMode() == 3) {
            ThumbModel audio = model.getAudio();
            mediaPath = audio.path;
        } else if (model.getMode() == 2){
            ThumbModel video = model.getVideo();
            mediaPath = video.path;
        }

        TeacherApi.submitFeedback(model.getContent(), mediaPath, new TcFeedbackSubmitCallback(this, dialog));
    }

    @Override
    public boolean supportAudio() {
        return false;
    }

    @Override
    public boolean supportBonus(){
        return false;
    }
}
