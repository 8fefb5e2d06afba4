package org.torbevo.imagepicker;

import java.util.List;

import org.torbevo.model.ThumbModel;
import org.torbevo.video.compress.CompressListener;

/**
 * Ends the picker's video flows: the first video is replaced by its compressed copy, then the list
 * goes to the picker's listener. When compressing fails the list goes on with the original file.
 */
class VideoCompressCallback implements CompressListener {
    final ImagePicker picker;
    final List<ThumbModel> list;

    VideoCompressCallback(ImagePicker picker, List<ThumbModel> list) {
        this.picker = picker;
        this.list = list;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onProgress(long total, long curr) {
    }

    @Override
    public void onSuccess(String path) {
        list.get(0).path = path;
        list.get(0).compressed = true;
        picker.listener.onFinish(list);
    }

    @Override
    public void onFail(String msg) {
        picker.listener.onFinish(list);
    }
}
