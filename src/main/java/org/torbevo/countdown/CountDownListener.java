/*
 * Callback pair for a countdown: the remaining milliseconds on each tick, then a notice when it
 * ends.
 */
package org.torbevo.countdown;

public interface CountDownListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
