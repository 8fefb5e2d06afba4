/*
 * Keeps one process-wide countdown: startCountdown swaps in a fresh CountdownTimer2 of duration 60
 * and starts it, and isCountingDown stays false until a stored timer is running.
 */
package com.melrimex.en.countdown;

public class CountdownManager {
    public final static CountdownManager INSTANCE = new CountdownManager();

    private CountdownTimer2 countdown;
    public CountdownTimer2 getCountdown(){
        return countdown;
    }

    public boolean isCountingDown(){
        return countdown != null && countdown.isRunning();
    }

    public void startCountdown(){
        countdown = new CountdownTimer2(60);
        countdown.start();
    }
}
