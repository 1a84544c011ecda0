/*
 * Runs when an activity resumes: it closes the activity start stage and decides whether to report
 * a cold or a warm launch, going by the flags in the tracker's AppLaunchState. A cold report needs
 * a tracked first start, cold capture turned on and the cold config flag. A warm report needs
 * canRecordStart, no start recorded yet and the warm config flag. After every resume the state is
 * reset, so only the first resume can count as cold.
 */
package app.launch;

import android.app.Activity;

import stages.LaunchStage;
import stages.LaunchStageData;
import stages.ReportCallback;

public final class ActivityResumeTask implements Runnable {

    public final AppLaunchTracker owner;
    public final Activity activity;
    public final ReportCallback timeMetricCapture;

    public ActivityResumeTask(
            AppLaunchTracker owner,
            Activity activity,
            ReportCallback timeMetricCapture
    ) {
        this.owner = owner;
        this.activity = activity;
        this.timeMetricCapture = timeMetricCapture;
    }

    @Override
    public void run() {
        // Locks on the tracker, the same monitor the create and start tasks use, so the shared
        // flags and stage map are read and changed in one step.
        synchronized (owner) {
            AppLaunchState launchState = owner.appLaunchDataRepository;
            String activityClassName = activity.getClass().getName();

            // This branch runs only when the state's isFirstStart (set by the start task only for
            // the first activity start) and the tracker's trackFirstStart are both true.
            if (launchState.isFirstStart && owner.trackFirstStart) {
                LaunchStageData startStage = launchState.appLaunchStages.get(LaunchStage.ACTIVITY_START);
                if (startStage != null) {
                    // Closes the start stage on the monotonic clock; this is skipped when the
                    // start task never stored a start stage.
                    startStage.endMicros = timeMetricCapture.getMonotonicMicros();
                }
                long activityResumeMicros = timeMetricCapture.getTimestampMicros();

                // Example: the very first resume after the process starts still sees isColdStart
                // true from AppLaunchState, so it can only report cold, never warm.
                if (launchState.isColdStart) {
                    boolean shouldReportCold = owner.captureColdLaunch &&
                            owner.launchConfiguration.getValue().isColdLaunchEnabled();
                    if (shouldReportCold) {
                        owner.reportColdLaunch(activityClassName);
                    }
                } else {
                    boolean shouldReportWarm = launchState.canRecordStart &&
                            !launchState.isStartRecorded &&
                            owner.launchConfiguration.getValue().isWarmLaunchEnabled();
                    if (shouldReportWarm) {
                        owner.reportWarmLaunch(activityClassName);
                    }
                }
            } else {
                // Not a tracked first start: report a warm launch if a start can still be recorded
                boolean shouldReport = launchState.canRecordStart &&
                        !launchState.isStartRecorded &&
                        owner.launchConfiguration.getValue().isWarmLaunchEnabled();

                if (shouldReport) {
                    LaunchStageData startStage = owner.appLaunchDataRepository.appLaunchStages.get(LaunchStage.ACTIVITY_START);
                    if (startStage != null) {
                        startStage.endMicros = timeMetricCapture.getMonotonicMicros();
                    }

                    long activityResumeMicros = timeMetricCapture.getTimestampMicros();

                    owner.reportWarmLaunch(activityClassName);
                }
            }

            // Reset after every resume, whether or not anything was reported; isStartRecorded
            // stays true, so the warm checks fail until it is cleared again.
            launchState.isColdStart = false;
            launchState.canRecordStart = true;
            launchState.isStartRecorded = true;
        }
    }
}
