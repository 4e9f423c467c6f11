/*
 * Keeps the started screens in one shared list: each onStart adds one entry, each onStop removes
 * one matching entry, and the app counts as in the foreground while any remains.
 */
package lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The screens that are started (visible), in the order they started. */
public class ActivityStackTracker {
    private static ActivityStackTracker instance;

    private final List<Activity> started = new ArrayList<>();

    /**
     * Created on first call; synchronized so that all callers share one instance.
     */
    public static synchronized ActivityStackTracker getInstance() {
        if (instance == null) {
            instance = new ActivityStackTracker();
        }
        return instance;
    }

    public synchronized void onStart(Activity activity) {
        started.add(activity);
    }

    public synchronized void onStop(Activity activity) {
        started.remove(activity);
    }

    public synchronized boolean isForeground() {
        return !started.isEmpty();
    }
}
