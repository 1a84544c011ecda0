/*
 * Decides whether the app's own process is in the foreground by scanning the running processes
 * reported by the activity manager. If the context, the manager or the process list is missing, or
 * the list is empty, it answers true, so any uncertainty counts as foreground.
 */
package app.session3;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;
import java.util.Objects;

import app.core.actions.AppContextProvider;

public final class ProcessForegroundChecker implements ForegroundChecker {
    public final static ProcessForegroundChecker instance = new ProcessForegroundChecker();

    @Override
    public final boolean isAppInForeground() {
        Context context = AppContextProvider.getAppContext();

        if (context == null) return true;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager == null) return true;

        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) return true;

        if (processes.isEmpty()) return true;

        // first process of this package that runs in the foreground
        ActivityManager.RunningAppProcessInfo foregroundProcess = null;
        for (ActivityManager.RunningAppProcessInfo appProcess : processes) {
            Context context2 = AppContextProvider.getAppContext();
            // The context is fetched again for each process, and this throws NullPointerException
            // if it has become null since the first check.
            Objects.requireNonNull(context2);

            // The name must equal the package name exactly, so a process whose name adds a suffix
            // to the package name never matches.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && Objects.equals(appProcess.processName, context2.getPackageName())
            ) {
                foregroundProcess = appProcess;
                break;
            }
        }

        return foregroundProcess != null;
    }
}
