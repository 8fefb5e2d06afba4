/*
 * Runs a java.util.Timer on its own thread, whose TickRunnable task posts each tick through the
 * main-looper handler so that listener calls happen on the main thread. start must come first,
 * after the delay ticks repeat every period, and cancel stops the timer and reports onCancel.
 */
package com.melrimex.en.countdown;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;

/**
 * Ticks its listener on the main thread every period, after delay, until cancelled.
 */
public class CountdownTimer {

    public interface CountdownListener {
        void onTick();

        void onCancel();
    }

    final CountdownListener listener;
    /**
     * Package-visible so TickRunnable can post its ticks through it to the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private final long delay;
    private final long period;
    private Timer timer;

    public CountdownTimer(long delay, long period, CountdownListener listener) {
        this.delay = delay;
        this.period = period;
        this.listener = listener;
    }

    public void start() {
        // delay and period are in milliseconds, as java.util.Timer takes them.
        timer = new Timer();
        timer.schedule(new TickRunnable(this), delay, period);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Called even when no timer was running, so onCancel fires on every cancel call.
        listener.onCancel();
    }
}
