/*
 * Receives media picked for the video answer, keeps only the first item as the section's thumb,
 * and stores that item's path as the answer.
 */
package com.melrimex.en.ui.exam;

import android.os.Handler;

import java.util.List;

import org.torbevo.core.CoreUtils;
import org.torbevo.imagepicker.ImagePicker;
import org.torbevo.model.ThumbModel;

class ImagePickCallback implements ImagePicker.OnFinishListener {
    final AnswerVideoSection owner;

    ImagePickCallback(AnswerVideoSection owner) {
        this.owner = owner;
    }

    @Override
    public void onFinish(List<ThumbModel> models) {
        if (CoreUtils.isNotEmpty(models)) {
            owner.thumbModel = models.get(0);
            owner.question.getAnswerQuestion().setAnswerContent(owner.thumbModel.path);

            // A no-argument Handler posts to this thread's looper, so compression and player setup
            // run after this callback returns. An empty result leaves imagePicker set.
            new Handler().post(new AnswerRefreshTask(this));
            owner.imagePicker = null;
        }
    }
}
