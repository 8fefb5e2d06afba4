/*
 * Keeps a duration, a remaining count and a map of tick listeners, and on start creates a
 * repeating CountdownTimer with a 1000 ms period that hands ticks to a CountdownTickHandler bound
 * to this object.
 */
package com.melrimex.en.countdown;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public class CountdownTimer2 {
    public static abstract class TickListener {
        public abstract void onTickUntil(long elapsed, long remaining);

        public abstract void onTick(long elapsed);
    }

    boolean idle = true;
    CountdownTimer timer;
    int duration;
    int remaining;
    /**
     * Keyed by a caller-chosen object; adding with an existing key replaces that listener, and
     * removeListener needs the same key to drop it.
     */
    Map<Object, TickListener> listeners = new ConcurrentHashMap<>();

    public CountdownTimer2(int time){
        duration = time;
        remaining = duration;
    }

    public CountdownTimer2 removeListener(Object listener){
        listeners.remove(listener);

        return this;
    }

    public CountdownTimer2 addListener(Object listener, TickListener listener1){
        listeners.put(listener, listener1);

        return this;
    }

    public boolean isRunning(){
        return !idle;
    }

    public void start(){
        if(!idle) return;
        idle = false;
        // ticks once per second
        timer = new CountdownTimer(0L, 1000L, new CountdownTickHandler(CountdownTimer2.this));
        timer.start();
    }
}
