/*
 * Runnable that, when run, calls onTick with no arguments on the listener reached through
 * owner.owner.
 */
package com.melrimex.en.countdown;

class TickRunnable2 implements Runnable{
    final TickRunnable owner;
    TickRunnable2(TickRunnable owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.listener.onTick();
    }
}
