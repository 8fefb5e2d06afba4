/*
 * Records microphone audio to a new AMR-NB file in a folder on external storage, through one
 * shared instance. start builds and starts a MediaRecorder. It then posts a prepared callback to
 * the main looper and runs a timer whose ticks add to elapsedTime and post volume updates, each of
 * which reads getVolumeLevel. stop ends the recorder and the timer. deleteRecording stops and then
 * removes the latest output file.
 */
package org.torbevo.audio;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class AmrRecorder {

    private boolean recording = false;
    private MediaRecorder recorder;
    private static AmrRecorder instance;

    private String audioDir;
    private String outputPath;
    private Handler handler;
    private TickTimer timer;
    /**
     * Package-private so the posted runnables can reach it; the prepared and volume callbacks are
     * only posted while it is non-null.
     */
    RecorderListener listener;
    /**
     * Milliseconds recorded so far: start resets it to 0 and RecorderTickTimer adds to it
     * directly.
     */
    long elapsedTime;

    private AmrRecorder() {
        this.audioDir = Environment.getExternalStorageDirectory() + "//voiceapp/audio";
    }

    public static AmrRecorder getInstance() {
        if (instance == null) {
            synchronized (AmrRecorder.class) {
                if (instance == null) {
                    instance = new AmrRecorder();
                }
            }
        }
        return instance;
    }

    private String generateFileName(){
        return UUID.randomUUID().toString() + ".amr";
    }

    /**
     * Each tick calls this. start creates handler before starting the timer, so handler is set by
     * then. The level is read when the runnable runs on the main thread, not at tick time.
     */
    final void postVolumeUpdate(){
        if(listener != null){
            handler.post(new RecorderVolumeRunnable(this));
        }
    }

    /**
     * @param n 音量等级
     * @return 返回的音量级别，最小为1
     */
    public int getVolumeLevel(int n) {
        if(recording){
            try {
                int maxAmplitude = recorder.getMaxAmplitude();
                // maxAmplitude lies in 0 to 32767, so with n = 7 a value of 16384 gives
                // 7*16384/32768 + 1 = 4, and 32767 gives 6 + 1 = 7; the result stays within 1 to
                // n.
                return n * maxAmplitude / 32768 + 1;
            } catch (Exception e) {
                e.printStackTrace();
                return 1;
            }
        }else{
            return 1;
        }
    }

    public void deleteRecording(){
        // Stopping first keeps the recorder from writing to the file being deleted; only the most
        // recent output path is removed.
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
        // outputPath is only set by start, so calling this before start passes null to File, which
        // throws NullPointerException.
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
        // A random UUID name gives each recording its own file, so earlier recordings are not
        // overwritten.
        String fileName = generateFileName();
        File file = new File(dir, fileName);
        this.outputPath = file.getAbsolutePath();

        recorder = new MediaRecorder();
        recorder.setOutputFile(this.outputPath);
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // The output format is set before the encoder, as MediaRecorder requires.
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            recorder.prepare();
            recorder.start();
            // recording becomes true only after start succeeds, so getVolumeLevel returns 1 while
            // preparing or after a failed start.
            recording = true;

            // A main-looper handler makes listener callbacks run on the main thread, whatever
            // thread called start.
            handler = new Handler(Looper.getMainLooper());
            if(listener != null){
                handler.post(new RecorderPreparedRunnable(this));
            }
            // A timer left from an earlier run is cancelled so it stops adding to elapsedTime.
            if(timer != null){
                timer.cancel();
            }
            timer = new RecorderTickTimer(this, 100);
            timer.start();

        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException the recorder is released and dropped, so a later stop returns at
            // once.
            recorder.release();
            recorder = null;
        }
    }

    /** 停止录制 */
    public void stop(){
        // Returns early when start never ran or failed to prepare.
        if(recorder == null){
            return;
        }
        recorder.stop();
        recorder.release();

        if(timer != null){
            timer.cancel();
            timer = null;
        }

        recorder = null;
    }
}
