/*
 * Records audio to MP3 files in an "audio" folder under the app's external files directory,
 * through one shared instance. start creates an MP3Recorder on a new file, posts a prepared
 * callback to the main looper, and starts a timer. Each tick adds to elapsedTime and posts a
 * volume update. stop ends the recorder and the timer and clears recording. deleteRecording stops
 * and then removes the latest file.
 */
package org.torbevo.audio;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.czt.mp3recorder.MP3Recorder;

import java.io.File;
import java.io.IOException;

public class Mp3Recorder {

    private boolean recording = false;
    private MP3Recorder recorder;
    private static Mp3Recorder instance;

    private String audioDir;
    private String outputPath;
    private Handler handler;
    private TickTimer timer;
    RecorderListener listener;
    long elapsedTime;

    private Mp3Recorder(Application application) {
        File dir = new File(application.getExternalFilesDir(null), "audio");
        if (dir.exists()) {
            dir.mkdirs();
        }
        this.audioDir = dir.getAbsolutePath();
    }

    /**
     * Only the first call's Application is used; once the instance exists, later arguments are
     * ignored.
     */
    public static Mp3Recorder getInstance(Application application) {
        if (instance == null) {
            synchronized (Mp3Recorder.class) {
                if (instance == null) {
                    instance = new Mp3Recorder(application);
                }
            }
        }
        return instance;
    }

    private String generateFileName(){
        // Names come from the current time in milliseconds, so two starts within the same
        // millisecond get the same file name.
        return System.currentTimeMillis() + ".mp3";
    }

    final void postVolumeUpdate(){
        if(listener != null){
            // start sets handler before starting the timer, so it exists when ticks call this.
            handler.post(new Mp3VolumeRunnable(this));
        }
    }

    /**
     * @param n 音量等级
     * @return 返回的音量级别，最小为1
     */
    public int getVolumeLevel(int n) {
        if(recording){
            try {
                int maxAmplitude = recorder.getMaxVolume();
                int realAmp = recorder.getRealVolume();
                Log.e("mp3mp3mp3", realAmp + "");
                // Scales the real volume against the library's maximum: with n = 7, realAmp 1000
                // and maxAmplitude 2000 give 7*1000/2000 + 1 = 4. A maximum of 0 throws
                // ArithmeticException, which the catch turns into 1.
                return n * realAmp / maxAmplitude + 1;
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        }else{
            return 1;
        }
    }

    public void deleteRecording(){
        // Stops first so the recorder is done with the file before it is deleted.
        stop();
        if(outputPath != null){
            File f = new File(outputPath);
            if(f.exists()){
                f.delete();
            }
        }
    }

    public void setListener(RecorderListener listener){
        this.listener = listener;
    }

    /**
     * 获取录音输出的文件对象
     */
    public File getOutputFile(){
        // outputPath is only set by start; before that, new File(null) throws
        // NullPointerException.
        return new File(outputPath);
    }

    /**
     * 获取录音持续的时间
     */
    public long getElapsedTime(){
        return elapsedTime;
    }

    /**
     * 开始录制
     */
    public void start() {
        this.recording = false;
        this.elapsedTime = 0;
        File dir = new File(audioDir);
        if(!dir.exists()){
            dir.mkdirs();
        }
        String fileName = generateFileName();
        File file = new File(dir, fileName);
        this.outputPath = file.getAbsolutePath();

        // A new MP3Recorder is built for each start, bound to this run's file.
        this.recorder = new MP3Recorder(file);

        try {
            recorder.start();
            recording = true;

            // Listener callbacks go through the main looper so they run on the main thread.
            handler = new Handler(Looper.getMainLooper());
            if(listener != null){
                handler.post(new Mp3PreparedRunnable(this));
            }
            // Cancels any timer left from an earlier run before starting a new 100 ms one.
            if(timer != null){
                timer.cancel();
            }
            timer = new Mp3TickTimer(this, 100);
            timer.start();

        } catch (IOException e) {
            // On failure, recording stays false, no timer runs, and no recorder is kept.
            e.printStackTrace();
            this.recorder = null;
        }
    }

    /** 停止录制 */
    public void stop(){
        if(recorder != null){
            recorder.stop();
        }
        // Clearing recording makes getVolumeLevel return 1 from now on, even for a volume update
        // that was posted earlier and runs late.
        recording = false;

        if(timer != null){
            timer.cancel();
            timer = null;
        }

        recorder = null;
    }
}
