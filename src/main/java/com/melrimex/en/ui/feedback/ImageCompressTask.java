/*
 * Background task that compresses the local, not yet compressed images in the activity's thumbs
 * list in place. It replaces each path with the compressed file's path and marks the entry
 * compressed. Remote or already compressed entries are left alone.
 */
package com.melrimex.en.ui.feedback;

import java.io.File;
import java.util.List;

import org.torbevo.core.AsyncExecutor;
import org.torbevo.core.CoreUtils;
import org.torbevo.image.compress.Biscuit;
import org.torbevo.model.ThumbModel;

class ImageCompressTask implements AsyncExecutor.Task {
    final BaseMediaEditActivity activity;
    final int index;

    ImageCompressTask(BaseMediaEditActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public Object run() {
        // The scan starts at 0 only when index equals the list size, otherwise at 1, skipping
        // entry 0. Example: with 3 thumbs, index 3 scans entries 0 to 2, while index 2 scans
        // entries 1 and 2.
        int start = index == CoreUtils.collectionSize(activity.thumbsd)?0:1;
        for (int i = start; i < CoreUtils.collectionSize(activity.thumbsd); i++) {
            final ThumbModel m = activity.thumbsd.get(i);
            if (!m.remote && !m.compressed) {//剩余的都是本地未压缩图片
                Biscuit.Builder builder = Biscuit.with(activity.getActivity());
                builder.path(m.path);
                builder.originalName(true);
                builder.targetDir(activity.getImageDir().getAbsolutePath() + File.separator);
                builder.ignoreLessThan(100L);
                Biscuit biscuit = builder.build();
                List<String> list = biscuit.syncCompress();
                // If compression returns no output, the thumb keeps its original path and stays
                // uncompressed, so a later run will try it again.
                if (CoreUtils.isNotEmpty(list)) {
                    m.path = list.get(0);
                    m.compressed = true;
                }
            }
        }
        return null;
    }
}
