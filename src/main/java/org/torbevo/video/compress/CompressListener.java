/*
 * Callbacks that report a compression run's start, progress, cancellation and outcome.
 */
package org.torbevo.video.compress;

public interface CompressListener {
    void onStart();

    void onCancel();

    void onProgress(long total, long curr);

    void onSuccess(String path);

    void onFail(String msg);
}
