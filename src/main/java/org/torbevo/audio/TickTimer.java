/*
 * CountDownTimer running Integer.MAX_VALUE ms, about 24.8 days, so it ticks until cancelled;
 * onFinish does nothing.
 */
package org.torbevo.audio;

import android.os.CountDownTimer;

public abstract class TickTimer extends CountDownTimer {

    public TickTimer(int interval) {
        super(Integer.MAX_VALUE, interval);
    }

    @Override
    public void onFinish() {}
}
