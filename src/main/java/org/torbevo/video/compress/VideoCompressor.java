/*
 * Transcodes a video with the Qiniu short-video SDK, shrinking large videos, and reports a
 * resulting path. Callers call setup and then start. start sends onStart, then runs prepare to
 * probe the source and decide whether to transcode. It either reports the source path as the
 * result or launches the transcoder with a CompressCallbackBridge, which relays the SDK callbacks
 * to the same listener. listener and startTime are package-visible so that the bridge can read
 * them.
 */
package org.torbevo.video.compress;

import android.content.Context;
import android.os.Environment;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;

public class VideoCompressor {
    CompressListener listener;
    /**
     * Set only when transcode accepts the job; the bridge reads it to log elapsed time.
     */
    long startTime;
    private String sourcePath;
    private String outputPath;
    private Context context;
    private PLShortVideoTranscoder transcoder;
    private PLMediaFile probe;
    private int width;
    private int height;
    private int outWidth;
    private int outHeight;
    private int bitrate;
    private int frameRate;
    private int rotation;

    /**
     * Creates the transcoder, probes the source and returns whether transcoding is needed. It
     * returns true when either side exceeds 960; otherwise it returns true only for sources not
     * ending in .mp4. start relies on it running first, because it creates the transcoder.
     */
    private boolean prepare(){
        String outputFileName = System.currentTimeMillis()+".mp4";
        // Without a path from setup, output goes to the external storage root, named by the
        // current time in milliseconds.
        if (outputPath == null) {
            outputPath = Environment.getExternalStorageDirectory()+"/"+outputFileName;
        }

        this.transcoder = new PLShortVideoTranscoder(this.context, this.sourcePath, this.outputPath);

        this.probe = new PLMediaFile(sourcePath);
        bitrate = this.probe.getVideoBitrate();
        width = this.probe.getVideoWidth();
        height = this.probe.getVideoHeight();
        rotation = this.probe.getVideoRotation();
        // For rotations other than 0 or 180 the clip size swaps the sides. For example, a
        // 1920x1080 source rotated 90 gives outWidth 1080 and outHeight 1920.
        outWidth = (rotation == 0 || rotation == 180) ? this.probe.getVideoWidth() : this.probe.getVideoHeight();
        outHeight = (rotation == 0 || rotation == 180) ? this.probe.getVideoHeight() : this.probe.getVideoWidth();
        frameRate = this.probe.getVideoFrameRate();
        this.probe.release();

        //scale the larger side down to 960 and cap bitrate and frame rate
        if(width>960 || height>960){
            int biggerSide = width>height?width:height;
            // Example: a 1920x1080 source gives rate 0.5 and encodes at 960x540, with bitrate
            // capped at 1,200,000 and frame rate capped at 25.
            float rate = 960/((float)biggerSide);
            width = (int)(width*rate);
            height = (int)(height*rate);
            bitrate = bitrate>1200000?1200000:bitrate+0;
            frameRate = frameRate>25?25:frameRate+0;
            return true;
        }

        // With both sides at most 960, a path ending in .mp4 (in any letter case) is not
        // transcoded. Other formats are transcoded at their probed size, bitrate and frame rate.
        return !sourcePath.toLowerCase().endsWith(".mp4"); //mp4格式则不压缩
    }

    /**
     * outputPath is not reset here, so a path from an earlier four-argument setup, or a default
     * chosen by an earlier prepare, is kept.
     */
    public VideoCompressor setup(Context context, String videoPath, CompressListener listener) {
        this.sourcePath = videoPath;
        this.listener = listener;
        this.context = context;
        return this;
    }

    /**
     * As setup above, with the transcoded file written to outputPath.
     */
    public VideoCompressor setup(Context context, String videoPath, String outputPath, CompressListener listener) {
        // A null path here lets prepare fall back to its default timestamped file.
        this.outputPath = outputPath;
        return setup(context, videoPath, listener);
    }

    /**
     * onStart, and onSuccess or onFail on the early paths, are called synchronously on the
     * caller's thread. Other results arrive later through the bridge.
     */
    public void start(){

        //start to compress
        listener.onStart();

        //prepare to compress
        boolean ready = prepare();
        if(!ready){
            // No transcoding is needed, so the untouched source path is reported as the result.
            listener.onSuccess(sourcePath);
            return;
        }

        //limit frame rate
        if (frameRate > 0) {
            // A probed frame rate of zero or less leaves the transcoder's frame rate unlimited.
            this.transcoder.setMaxFrameRate(frameRate);
        }

        // setup crop region
        if (outWidth > 0 && outHeight > 0) {
            this.transcoder.setClipArea(0, 0, outWidth, outHeight);
        }

        // start to compress
        if(this.transcoder.transcode(this.width, this.height, bitrate, 0, false, new CompressCallbackBridge(this))){
            startTime = System.currentTimeMillis();
        }else{
            listener.onFail("init fail");
        }
    }
}
