package app.launch;

import android.app.Activity;

import stages.LaunchStage;
import stages.LaunchStageData;
import stages.ReportCallback;

/**
 * Used for capturing activity start time
 */
public final class ActivityStartTask implements Runnable {

    public final AppLaunchTracker owner;
    public final ReportCallback timeMetricCapture;
    public final Activity activity;

    public ActivityStartTask(AppLaunchTracker owner, Activity activity, ReportCallback timeMetricCapture) {
        this.owner = owner;
        this.timeMetricCapture = timeMetricCapture;
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (owner) {
            // A start counts as recorded unless no activity has started yet
            owner.appLaunchDataRepository.isStartRecorded = owner.appLaunchDataRepository.activityStartCount == 0 ? false : true;

            // If the activity creation stage exists, set its end time
            LaunchStageData creationStage = owner.appLaunchDataRepository.appLaunchStages.get(LaunchStage.ACTIVITY_CREATION);
            if (creationStage != null) {
                // Closes the creation stage opened by ActivityCreatedTask. If no creation was
                // recorded, the stage is absent and nothing is closed.
                creationStage.endMicros = timeMetricCapture.getMonotonicMicros();
            }

            // Capture activity start begin time
            LaunchStageData startStage = new LaunchStageData(
                    timeMetricCapture.getTimestampMicros(),
                    timeMetricCapture.getMonotonicMicros(),
                    activity.getClass().getName(),
                    4
            );
            // Overwrites any earlier start stage, so only the latest start is kept.
            owner.appLaunchDataRepository.appLaunchStages.put(LaunchStage.ACTIVITY_START, startStage);

            // Only the first activity start counts as a first start
            owner.appLaunchDataRepository.isFirstStart = (owner.appLaunchDataRepository.activityStartCount == 0);
            // Incremented last so both flags above see the count from before this start.
            owner.appLaunchDataRepository.activityStartCount++;
        }
    }
}
