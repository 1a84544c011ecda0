/*
 * Turns an activity or application lifecycle event into one timestamped user step and appends it
 * to a UserStepTracker's step list when run. The constructor captures the tracker, the event and
 * the host name, and run builds the message from them.
 */
package app.chat;

import java.util.ArrayList;

import app.core.SdkStatus;
import app.logging.CoreLogger;
import app.steps.UserStep;
import app.text.StringBuilderHelper;

public final class ActivityStepRecorder implements Runnable {
    public final UserStepTracker tracker;
    public final String event;
    public final String hostName;

    public ActivityStepRecorder(UserStepTracker tracker, String event, String hostName) {
        this.tracker = tracker;
        this.event = event;
        this.hostName = hostName;
    }

    @Override
    public final void run() {
        // When the SDK is disabled, no step is built or recorded.
        if (SdkStatus.isDisabled()) {
            return;
        }
        UserStepTracker tracker = this.tracker;
        String event = this.event;
        // This throws NullPointerException if the tracker is null, before any step exists.
        tracker.getClass();
        UserStep userStep = new UserStep();
        userStep.timeStamp = System.currentTimeMillis();
        userStep.event = event;
        StringBuilder sb = new StringBuilder();
        String hostName = this.hostName;
        // Known events produce "<hostName> was <verb>.", so ACTIVITY_RESUMED with host
        // MainActivity gives "MainActivity was resumed.". An unknown event leaves the message
        // empty, but the step is still recorded.
        switch (event) {
            case "ACTIVITY_DESTROYED":
                sb.append(hostName).append(" was destroyed.");
                break;
            case "APPLICATION_CREATED":
            case "ACTIVITY_CREATED":
                sb.append(hostName).append(" was created.");
                break;
            case "ACTIVITY_RESUMED":
                sb.append(hostName).append(" was resumed.");
                break;
            case "ACTIVITY_STARTED":
                sb.append(hostName).append(" was started.");
                break;
            case "ACTIVITY_STOPPED":
                sb.append(hostName).append(" was stopped.");
                break;
            case "OPEN_DIALOG":
                StringBuilderHelper.append(sb, "In container ", hostName, ": dialog ", hostName);
                sb.append(" was displayed.");
                break;
            case "ACTIVITY_PAUSED":
                sb.append(hostName).append(" was paused.");
                break;
            default:
                break;
        }
        userStep.message = sb.toString();
        userStep.name = hostName;
        userStep.data = null;
        userStep.resourceId = null;
        // prepareSteps runs outside the try, so its failures propagate. A failed add, including a
        // ClassCastException when steps is not an ArrayList, is only logged and the step is
        // dropped.
        tracker.prepareSteps();
        try {
            ((ArrayList) tracker.steps).add(userStep);
        } catch (Exception e) {
            CoreLogger.logError("Error while adding step to userTracking steps", "IBG-Core", e);
        }
    }
}
