package app.chat;

import android.app.Activity;
import android.os.SystemClock;

import app.core.actions.UntrackedActivity;
import app.core.actions.SettingsManager;
import app.integers.EventLogger;
import app.helpers.Pair;

import appstate.AppPreferences;

import logging.CoreLog;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Activity resumed task
 */
public final class ActivityResumedTask implements Runnable {

    /**
     * first holds the resumed Activity and second its ResumeTimeState, as the casts below require.
     */
    public final Pair args;

    public ActivityResumedTask(Pair args) {
        this.args = args;
    }

    @Override
    public void run() {

        ActivityTracker tracker = ActivityTracker.INSTANCE;
        Activity resumedActivity = (Activity) args.first;
        // Untracked activities skip logging, step tracking, the state update and the name record,
        // but still go through the resume-time handling below.
        if (!(resumedActivity instanceof UntrackedActivity)) {
            if (ActivityTracker.isLoggingEnabled()) {
                CoreLog.log("IBG-Core", resumedActivity.getClass().getSimpleName().concat(" resumed"));
                LifecycleLogger.getInstance().log(resumedActivity.getClass().getName(), "ACTIVITY_RESUMED");
            }
            if (ActivityTracker.isStepsTrackingEnabled()) {
                EventLogger.getInstance().logEvent("ACTIVITY_RESUMED", resumedActivity.getClass().getSimpleName(), resumedActivity.getClass().getName());
                ViewTracker viewTracker = tracker.viewTracker;
                ArrayList views = viewTracker.collectViews(resumedActivity.getWindow().getDecorView());
                // Only a non-empty view list is recorded.
                if (views != null && views.size() > 0) {
                    viewTracker.record(resumedActivity.getClass().getName(), views);
                }
            }
            AppPreferences.getInstance().setActivityState(ActivityState.RESUMED);
            ActivityTracker.onActivityResumed(resumedActivity);
            ActivityNameHolder nameHolder = ActivityNameHolder.getInstance();
            String name = resumedActivity.getClass().getName();
            // Written under the holder's lock.
            synchronized (nameHolder) {
                nameHolder.currentActivityName = name;
            }
        }

        // ignore resumes within 300 ms of the last recorded resume time
        if(SystemClock.elapsedRealtime() - ((ResumeTimeState) args.second).lastResumeTime < 300L)
            return;

        // A missing or collected current activity gives an empty name.
        Reference currentActivityReference = SettingsManager.getInstance().currentActivity;
        String currentActivityClassName;
        Activity currentActivity;
        if (currentActivityReference != null && (currentActivity = (Activity) currentActivityReference.get()) != null) {
            currentActivityClassName = currentActivity.getLocalClassName();
        } else {
            currentActivityClassName = "";
        }

        // The resume time is refreshed only on a later (non-first) resume, and only when the stored current
        // activity has the same local class name, compared case-insensitively.
        if (currentActivityClassName.equalsIgnoreCase(((Activity) args.first).getLocalClassName())){
            if (!((ResumeTimeState) args.second).isFirstResume)
                ((ResumeTimeState) args.second).lastResumeTime = SystemClock.elapsedRealtime();
        }

        SettingsManager settingsManager = SettingsManager.getInstance();
        // Always replaced, even for untracked activities, and held weakly so the activity can still
        // be collected.
        settingsManager.currentActivity = new WeakReference<>((Activity) args.first);

        // The first resume only clears the flag; later resumes notify a change, except for untracked
        // activities.
        if (((ResumeTimeState) args.second).isFirstResume) {
            ((ResumeTimeState) args.second).isFirstResume = false;
        } else if(!(((Activity) args.first) instanceof UntrackedActivity)){
            SettingsManager.getInstance().notifyActivityChanged();
        }
    }
}
