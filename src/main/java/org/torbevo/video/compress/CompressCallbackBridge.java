/*
 * Relays the transcoder's save callbacks to the CompressListener stored on the owning
 * VideoCompressor. It reads that compressor's listener and start time each time a callback
 * arrives.
 */
package org.torbevo.video.compress;

import android.util.Log;

import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

//a bridge between qiniu api with my streamline interface
class CompressCallbackBridge implements PLVideoSaveListener {
    final VideoCompressor compressor;
    CompressCallbackBridge(VideoCompressor c){
        this.compressor = c;
    }

    @Override
    public void onSaveVideoCanceled() {
        compressor.listener.onCancel();
    }

    @Override
    public void onProgressUpdate(float v) {
        // The value is treated as a fraction of 1 and sent with a fixed total of 100, so 0.42
        // becomes onProgress(100, 42).
        compressor.listener.onProgress(100, (int)(v*100));
    }

    @Override
    public void onSaveVideoFailed(int i) {
        Log.i("QiniuVideoCompress", "save failed: " + i);
        // The numeric failure code only reaches the log; the listener always gets the same fixed
        // message.
        compressor.listener.onFail("compress fail");
    }

    @Override
    public void onSaveVideoSuccess(String videoPath) {
        Log.i("QiniuVideoCompress", "save success: " + videoPath);
        compressor.listener.onSuccess(videoPath);
        // Logs the time elapsed since start() recorded that the transcoder accepted the job.
        Log.e("sdfads", "===time:"+(System.currentTimeMillis()-compressor.startTime));
    }
}
