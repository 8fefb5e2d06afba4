package com.melrimex.en.countdown;

/**
 * Does nothing: posted only to wait for the next layout pass.
 */
class EmptyRunnable implements Runnable {
    @Override
    public void run() {
    }
}
