/*
 * Keeps a static list of live activities, which register and unregister themselves, and can finish
 * every one at once.
 */
package com.zaldalia.android.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens (BaseActivity adds and removes itself), so logout can close them all.
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivityToList(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivityAtList(Activity activity) {
        activities.remove(activity);
    }

    public static void removeAllActivityAtList() {
        // Iterates over a copy, so removals from the list during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at the end, since a finished activity may not yet have removed itself.
        activities.clear();
    }
}
