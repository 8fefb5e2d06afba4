/*
 * Bottom-sheet dialog that records an MP3 clip and returns it as JSON. Tapping the start icon
 * begins recording and a one-second timer. Tapping the stop icon, or onTimeExpired, leads to
 * stopRecord, which reads the file's duration, passes a ThumbModel through the callback with
 * RESULT_OK and dismisses. onDestroy2 cancels the timer and stops any recording still running
 * without sending a result.
 */
package com.melrimex.en.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrimex.teacher.App;
import com.melrimex.teacher.R;
import com.melrimex.en.ui.ActivityResultCallback;
import com.melrimex.en.ui.photo.BaseFragmentDialog;
import com.app.core.ActivityUtils;

import java.util.HashMap;
import java.util.Timer;

import lombok.SneakyThrows;

import org.torbevo.JsonUtils;
import org.torbevo.audio.Mp3Recorder;
import org.torbevo.core.CoreUtils;
import org.torbevo.model.ThumbModel;

public class AudioRecordPopActivity extends BaseFragmentDialog {
    /**
     * Created anew on each startTimer call and bound to the looper of the thread that calls it.
     */
    Handler handler;
    private Mp3Recorder mAudioManager;
    protected ActivityResultCallback callback;

    private static final int maxSecond = 60;
    private Timer timer;
    /**
     * True between startRecord and stopRecord; onDestroy2 checks it to decide whether the recorder
     * still needs stopping.
     */
    private boolean recording;

    int second = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_audio_record;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getAnimations() {
        return R.style.BottomToTopAnim;
    }

    @Override
    protected void onCreate2(View view, Bundle savedInstanceState) {
        setCanceledOnTouchOutside(true);
        setCancelOnKeyBackDown(true);

        getDialog().setOnDismissListener(new AudioRecordDismissListener(this));

        View section_start = id(R.id.section_start);
        ImageView iv_start = id(R.id.iv_start);
        View section_recording = id(R.id.section_recording);
        ImageView iv_recording = id(R.id.iv_recording);
        TextView tv_time = id(R.id.tv_time);
        section_recording.setVisibility(View.GONE);

        ActivityUtils.setOnClick(iv_start, new StartRecordClickListener(this, section_recording, section_start));

        ActivityUtils.setOnClick(iv_recording, new StopRecordClickListener(this));
    }

    /**
     * Swallows any exception, including the NullPointerException thrown when startTimer never ran,
     * so onDestroy2 and onTimeExpired can call it unconditionally.
     */
    final void stopTimer() {
        try {
            timer.cancel();
        } catch (Exception e) {
        }
    }

    final void startTimer() {
        handler = new Handler();
        timer = new Timer();
        // The first tick fires at once (delay 0), then every 1000 ms on the Timer's own background
        // thread.
        timer.schedule(new TimerTickTask(this), 0, 1000);
    }

    public static AudioRecordPopActivity newDialog() {
        AudioRecordPopActivity dialog = new AudioRecordPopActivity();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Requires startRecord to have run, because mAudioManager is set there. The recorder is
     * stopped before its output file is read, and a null callback means the dialog just closes.
     */
    final void stopRecord() {
        mAudioManager.stop();
        recording = false;

        ThumbModel tm = new ThumbModel();
        String file = mAudioManager.getOutputFile().getAbsolutePath();
        tm.path = file;
        tm.duration = getRingDuringSecond(tm.path);
        Intent intent = new Intent();
        intent.putExtra("data", JsonUtils.toJsonString(tm));
        if (callback != null) {
            callback.onResult(Activity.RESULT_OK, intent);
        }

        dismiss();
    }

    final void onTimeExpired() {
        stopTimer();
        stopRecord();
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();
        stopTimer();
        if (recording) {
            recording = false;
            mAudioManager.stop();
        }
    }

    public AudioRecordPopActivity resultCallback(ActivityResultCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Returns the duration in whole seconds, truncated, so a 2500 ms file gives 2. A null path
     * gives 0. Paths starting with "http" are opened as remote URLs with empty headers. Any
     * failure is rethrown as a RuntimeException, and the retriever is released in every case.
     */
    @SneakyThrows
    public static int getRingDuringSecond(String filePath) {
        if (filePath == null) {
            return 0;
        }

        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            if (filePath.startsWith("http"))
                retr.setDataSource(filePath, new HashMap<String, String>());
            else
                retr.setDataSource(filePath);
            String time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return (int) (CoreUtils.toLong(time) / 1000);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            retr.release();
        }
    }


    /**
     * The recorder comes from Mp3Recorder.getInstance with the application context, and the
     * progress listener is attached before start.
     */
    final void startRecord() {
        mAudioManager = Mp3Recorder.getInstance(App.instance);
        mAudioManager.setListener(new RecordProgressListener(this));
        mAudioManager.start();
        recording = true;
    }
}
