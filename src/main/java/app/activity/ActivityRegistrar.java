/*
 * Runnable that registers one activity with an ActivityRegistry: it makes sure the registry's
 * entries map holds an ActivityEntry under the activity's key, then calls register with the
 * activity, the value 1 and the callback.
 */
package app.activity;

import android.app.Activity;

import java.util.Map;

import callbacks.ReportCallback;
import tracking.ActivityEntry;
import tracking.EntryBase;

public final class ActivityRegistrar implements Runnable {
    public final ReportCallback callback;
    public final Activity activity;
    public final ActivityRegistry registry;

    public ActivityRegistrar(ActivityRegistry registry, Activity activity, ReportCallback callback) {
        this.registry = registry;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ActivityRegistry registry = this.registry;
        registry.getClass();

        Map<String, EntryBase> entries = (Map) registry.entries;
        String key = ActivityRegistry.activityKey(activity);
        // An existing entry is kept, so running this twice for the same activity does not reset
        // its entry.
        if (entries.get(key) == null) {
            entries.put(key, new ActivityEntry());
        }
        registry.register(activity, 1, callback);
    }
}
