/*
 * Runs one of two deferred jobs, chosen by caseType, with caller cast to the type that job needs.
 * Case 1 uses a FirebaseMessaging's context. Unless the shared preference
 * "proxy_notification_initialized" is already true, it reads from the app's manifest meta-data
 * whether notification delegation is enabled, and on API 29 and up it hands that flag to
 * ProxyNotificationSetup. Any other caseType treats caller as a MappingOutCoord and activates its
 * loader.
 */
package app.ui.callbacks;

// Library code that was merged into DeferredTaskRunnable: Firebase messaging's proxy notification
// setup and a mapping file loader's activation. It stays out of the build.

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;
import mapping.FileLoader;
import mapping.MappingOutCoord;
import messaging.ProxyNotificationSetup;
import tasks.TaskResults;
import tasks.TaskSource;

public final class DeferredTaskRunnable2 implements Runnable {

    public final Object caller;
    public final int caseType;

    /**
     * The first argument selects the branch in run, so the object passed second must be of the
     * type that branch casts to; a mismatch fails with a ClassCastException.
     */
    public DeferredTaskRunnable2(int fragmentType, Object target) {
        caseType = fragmentType;
        caller = target;
    }

    @Override
    public void run() {
        // Arrow cases do not fall through, so case 1 never also runs the default branch.
        switch (caseType) {
            case 1 -> {
                Context context = ((FirebaseMessaging) caller).d;
                Context applicationContext = context.getApplicationContext();
                // The preference file is opened with mode 0 (private), on the application context,
                // or on the given context when that is null.
                if (!(applicationContext == null ? context : applicationContext)
                        .getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)) {
                    boolean delegationEnabled;
                    try {
                        Context appContext = context.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            // 128 is GET_META_DATA; without it, metaData is not filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(),
                                    128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                // A missing package manager, application info, meta-data or key,
                                // or an unknown package name, leaves delegation enabled.
                                if (metaData != null
                                        && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                } else {
                                    delegationEnabled = true;
                                }
                            } else {
                                delegationEnabled = true;
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        delegationEnabled = true;
                    }
                    // below API 29 only a completed task is produced
                    if (Build.VERSION.SDK_INT < 29) {
                        TaskResults.completed(null);
                    } else {
                        TaskSource taskSource = new TaskSource<>();
                        new ProxyNotificationSetup(context, delegationEnabled, taskSource).run();
                    }
                }
            }
            default -> {
                MappingOutCoord coords = (MappingOutCoord) caller;
                FileLoader file = coords.loader;
                // A coordinator without a loader is left unchanged.
                if (file != null)
                    file.setActive(true);
            }
        }
    }

}
