/*
 * Countdown that forwards each tick and finish to every registered listener and drops the percent
 * value. Listeners live in a concurrent map keyed by caller-chosen objects. Reusing a key replaces
 * its listener, and adding or clearing during dispatch does not throw.
 */
package org.torbevo.countdown;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MultiCountDown extends BaseCountDown {

    private Map<Object, CountDownListener> listeners = new ConcurrentHashMap<>();

    public MultiCountDown(long totalMillis, long interval) {
        super(totalMillis, interval);
    }

    /**
     * ConcurrentHashMap rejects null keys and null values with NullPointerException.
     */
    public MultiCountDown addListener(Object key, CountDownListener listener){
        listeners.put(key, listener);
        return this;
    }

    @Override
    public void onTick(long millisUntilFinished, int percent) {
        for(CountDownListener l : listeners.values()){
            l.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        for(CountDownListener l : listeners.values()){
            l.onFinish();
        }
    }

    public MultiCountDown clearListeners(){
        listeners.clear();
        return this;
    }

}
