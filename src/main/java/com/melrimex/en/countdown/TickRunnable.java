package com.melrimex.en.countdown;

import java.util.TimerTask;

/**
 * Runs on the timer's thread and hands each tick to the main thread.
 */
class TickRunnable extends TimerTask {
    final CountdownTimer owner;

    TickRunnable(CountdownTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.handler.post(new TickRunnable2(this));
    }
}
