package org.torbevo.countdown;

import android.os.Handler;
import android.os.Message;

/**
 * Drives BaseCountDown. Each "what == 1" message subtracts one interval, then either finishes,
 * waits out a short remainder, or ticks and waits a full interval.
 */
class TimerHandler extends Handler {
    final BaseCountDown timer;

    TimerHandler(BaseCountDown timer) {
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message message) {
        synchronized(timer) {
            if (message.what == 1) {
                // Example: total 2500, interval 1000. First step ticks at 0%, next leaves 1500 at 40%.
                // Next leaves 500 and waits 500ms. Then it reaches -500 and finishes.
                // After the first step, a later start() waits one interval instead of firing at
                // once.
                if (timer.nextDelay == 0L) {
                    timer.nextDelay = timer.interval;
                } else {
                    timer.remainingMillis = timer.remainingMillis - timer.interval;
                }

                if (timer.remainingMillis <= 0L) {
                    timer.onFinish();
                } else {
                    Message nextMessage;
                    long delay;
                    // The final short remainder gets no tick.
                    if (timer.remainingMillis < timer.interval) {
                        nextMessage = this.obtainMessage(1);
                        delay = timer.remainingMillis;
                    } else {
                        // Percent elapsed, truncated: (2500 - 1500) * 100 / 2500 = 40.
                        timer.onTick(timer.remainingMillis, (new Long((timer.totalMillis - timer.remainingMillis) * 100L / timer.totalMillis)).intValue());
                        nextMessage = this.obtainMessage(1);
                        delay = timer.interval;
                    }

                    this.sendMessageDelayed(nextMessage, delay);
                }
            }

        }
    }
}
