/*
 * Abstract countdown stepped by Handler messages. start() posts message 1 after nextDelay, and
 * TimerHandler lowers remainingMillis by interval on each step, then calls onTick or onFinish.
 * cancel() drops pending steps but keeps remainingMillis, so a later start() resumes.
 */
package org.torbevo.countdown;

import android.os.Handler;

public abstract class BaseCountDown {
    long totalMillis;
    long remainingMillis;
    final long interval;
    /**
     * A value of 0 makes the first start() fire at once.
     */
    long nextDelay = 0L;
    private Handler handler = new TimerHandler(this);

    public abstract void onTick(long millisUntilFinished, int percent);

    public BaseCountDown(long totalMillis, long interval) {
        this.totalMillis = totalMillis;
        this.interval = interval;
        this.remainingMillis = totalMillis;
    }

    public abstract void onFinish();

    public final void cancel() {
        this.handler.removeMessages(1);
    }

    public final synchronized BaseCountDown start() {
        if (this.remainingMillis <= 0L) {
            this.onFinish();
            return this;
        } else {
            this.handler.sendMessageDelayed(this.handler.obtainMessage(1), this.nextDelay);
            return this;
        }
    }
}
