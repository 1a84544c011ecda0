package app.launch;

import android.app.Activity;

import stages.LaunchStage;
import stages.LaunchStageData;
import stages.ReportCallback;

/**
 * Records the app creation end time and the activity creation start time.
 */
public final class ActivityCreatedTask implements Runnable {

    public final AppLaunchTracker owner;
    public final ReportCallback timeMetricCapture;
    public final Activity activity;

    public ActivityCreatedTask(AppLaunchTracker owner, Activity activity, ReportCallback timeMetricCapture) {
        this.owner = owner;
        this.timeMetricCapture = timeMetricCapture;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Locks the tracker, as the start, resume and attach tasks do, so stage map and flags
        // change together.
        synchronized (owner) {
            // Set app creation end system time
            LaunchStageData appCreationStage = owner.appLaunchDataRepository.appLaunchStages.get(LaunchStage.APP_CREATION);
            if (appCreationStage != null
                    && owner.appLaunchDataRepository.appLaunchStages.get(LaunchStage.ACTIVITY_CREATION) == null) {
                // App creation ends when the first activity is created. If the stage is missing,
                // or an activity was already created, this step is skipped.
                appCreationStage.endMicros = timeMetricCapture.getMonotonicMicros();
            }

            // Capture activity creation begin time
            LaunchStageData creationStage = new LaunchStageData(
                    timeMetricCapture.getTimestampMicros(),
                    timeMetricCapture.getMonotonicMicros(),
                    activity.getClass().getName(),
                    4
            );
            // Replaces any earlier activity-creation stage, so only the latest creation is kept.
            owner.appLaunchDataRepository.appLaunchStages.put(LaunchStage.ACTIVITY_CREATION, creationStage);

            // No start can be recorded until the next resume
            owner.appLaunchDataRepository.canRecordStart = false;
        }
    }
}
