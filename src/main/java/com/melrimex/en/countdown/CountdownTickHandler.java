/*
 * Drives a CountdownTimer2 from timer callbacks and shares that owner's idle flag, remaining
 * count, duration, listeners and timer. Each tick that is not idle lowers remaining by one and
 * reports it to every listener. The step that reaches zero cancels the timer, marks the owner idle
 * and then calls onTick on each listener.
 */
package com.melrimex.en.countdown;

import java.util.Iterator;

class CountdownTickHandler implements CountdownTimer.CountdownListener {
    final CountdownTimer2 owner;

    CountdownTickHandler(CountdownTimer2 owner) {
        this.owner = owner;
    }

    @Override
    public void onTick() {
        if (owner.idle) {
            return;
        }
        owner.remaining -= 1;
        Iterator it = owner.listeners.values().iterator();

        while (it.hasNext()) {
            CountdownTimer2.TickListener l = (CountdownTimer2.TickListener) it.next();
            l.onTickUntil(owner.remaining, owner.duration);
        }

        // Listeners first get onTickUntil with 0, and only after that the onTick call.
        if (owner.remaining == 0) {
            owner.timer.cancel();
            owner.idle = true;

            Iterator it2 = owner.listeners.values().iterator();
            while (it2.hasNext()) {
                CountdownTimer2.TickListener l = (CountdownTimer2.TickListener) it2.next();
                l.onTick(owner.duration);
            }
        }
    }

    @Override
    public void onCancel() {
        // Setting idle makes any later tick return at once.
        owner.idle = true;
    }
}
