/*
 * Creates MultiCountDown timers and files each one under the activity that asked for it, so that
 * cancelAll can cancel that activity's whole list in one call. The map is weakly keyed, so this
 * registry alone does not keep an activity reachable. schedule and cancelAll must be called for
 * the same activity object for the cancel to find its timers.
 */
package com.melrimex.en.countdown;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.torbevo.countdown.CountDownListener;
import org.torbevo.countdown.MultiCountDown;

/**
 * Countdowns kept per activity, so that a screen can stop all of its own at once.
 */
public class CountdownRegistry {
    public static final CountdownRegistry INSTANCE = new CountdownRegistry();

    /**
     * Weak keys: an entry can vanish once its activity is no longer referenced elsewhere.
     */
    private final Map<Activity, List<MultiCountDown>> countdowns = new WeakHashMap<>();

    public MultiCountDown schedule(Activity activity, long totalMillis, long interval, CountDownListener listener) {
        // The one listener is passed as both arguments of addListener.
        MultiCountDown countDown = new MultiCountDown(totalMillis, interval).addListener(listener, listener);
        List<MultiCountDown> list = countdowns.get(activity);
        // The first timer for an activity creates that activity's list.
        if (list == null) {
            list = new ArrayList<>();
            countdowns.put(activity, list);
        }
        list.add(countDown);
        return countDown;
    }

    public void cancelAll(Activity activity) {
        // The entry is removed before cancelling, so a later schedule starts a fresh list; an
        // activity with no timers is a no-op.
        List<MultiCountDown> list = countdowns.remove(activity);
        if (list != null) {
            for (MultiCountDown countDown : list) {
                countDown.cancel();
            }
        }
    }
}
