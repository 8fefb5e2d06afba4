/*
 * Holds live activities in opening order in a static copy-on-write list, so iterating it while
 * pages add or remove themselves sees a stable snapshot. getActivities hands out the live list
 * itself, not a copy.
 */
package org.torbevo;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 活着的页面（BaseActivity 在 onCreate2 里 add，onDestroy2 里 remove），按打开顺序
 */
public class ActivityStack {

    private static final List<Activity> activities = new CopyOnWriteArrayList<>();

    public static void add(Activity activity) {
        activities.add(activity);
    }

    public static void remove(Activity activity) {
        activities.remove(activity);
    }

    public static List<Activity> getActivities() {
        return activities;
    }
}
