/*
 * A base activity that, on destroy, cancels this activity's pending AppApi requests and toasts and
 * releases the audio player. It also releases the audio player whenever the activity stops.
 */
package com.melrimex.en.ui;

import android.os.Bundle;
import android.view.View;

import com.melrimex.teacher.AppApi;
import com.app.core.BaseActivity;

import org.torbevo.audio.player.AudioPlayer;
import org.torbevo.toast.DToast;

public abstract class MyBaseActivity extends BaseActivity {

    @Override
    protected void onCreate2(View ui, Bundle save) {
        super.onCreate2(ui, save);
    }

    @Override
    protected void onDestroy2() {
        super.onDestroy2();

        AppApi.cancelRequest(this);
        DToast.cancelActivityToast(this);
        // The player is released in onStop as well, so audio is stopped each time the screen goes
        // to the background.
        AudioPlayer.release();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AudioPlayer.release();
    }
}
