/*
 * Drives a tap-through record button over an inflated layout. bind looks up three labels and a
 * logo view, then each state change shows one label, swaps the logo background and replaces its
 * click listener. Successive taps therefore move prepare to recording to stopped, and from stopped
 * a tap calls playAudio. The state field and the listener stay in step because changeState sets
 * both together.
 */
package org.torbevo.audio.ui;

import android.content.Context;
import android.view.View;

import org.torbevo.audio.R;

public class QQAudioRecordUiWrapper {
    /**
     * Plain int codes that changeState compares against; a value with no matching branch updates
     * state but leaves the views and listener untouched.
     */
    private static final int MODE_PREPARE = 1;
    private static final int MODE_RECORDING = 2;
    private static final int MODE_STOP = 3;
    private static final int MODE_PLAYING = 4;

    private Context context;
    private View view;
    private int state = MODE_PREPARE;
    private String audioPath;
    private View tv_label_prepare;
    private View tv_label_recording;
    private View tv_label_stop;
    private View tv_logo;

    /**
     * The view must contain all four ids looked up in init, since findViewById returns null for a
     * missing id and changeState would then throw when it sets visibility.
     */
    public static QQAudioRecordUiWrapper bind(Context context, View view){
        QQAudioRecordUiWrapper  wrapper = new QQAudioRecordUiWrapper();
        wrapper.context = context;
        wrapper.view = view;
        wrapper.init();
        return wrapper;
    }

    private void init(){
        tv_label_prepare = view.findViewById(R.id.tv_label_prepare);
        tv_label_recording = view.findViewById(R.id.tv_label_recording);
        tv_label_stop = view.findViewById(R.id.tv_label_stop);
        tv_logo = view.findViewById(R.id.tv_logo);

        changeState(MODE_PREPARE);
    }

    private void changeState(int newState){
        state = newState;

        if(state == MODE_PREPARE) {
            tv_label_prepare.setVisibility(View.VISIBLE);
            tv_label_recording.setVisibility(View.GONE);
            tv_label_stop.setVisibility(View.GONE);
            tv_logo.setBackgroundResource(R.drawable.bg_qq_recorder_start_inner);
            // Each branch installs a fresh listener that replaces the previous one, so a tap runs
            // only the action for the current state.
            tv_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startRecord();
                }
            });
        } else if(state == MODE_RECORDING){
            tv_label_prepare.setVisibility(View.GONE);
            tv_label_recording.setVisibility(View.VISIBLE);
            tv_label_stop.setVisibility(View.GONE);
            tv_logo.setBackgroundResource(R.drawable.bg_qq_recorder_start_inner_recording);
            tv_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopRecord();
                }
            });
        } else if(state == MODE_STOP){
            tv_label_prepare.setVisibility(View.GONE);
            tv_label_recording.setVisibility(View.GONE);
            tv_label_stop.setVisibility(View.VISIBLE);
            tv_logo.setBackgroundResource(R.drawable.bg_qq_recorder_start_inner_play);
            tv_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playAudio();
                }
            });
        }
    }


    /**
     * Returns the widget to its first state and clears the stored path.
     */
    private void reset(){
        changeState(MODE_PREPARE);
        audioPath = null;
    }

    private void startRecord(){
        // 开始录音
        changeState(MODE_RECORDING);
    }

    private void stopRecord(){
        // 结束录音
        changeState(MODE_STOP);
    }

    private void playAudio(){
    }
}
