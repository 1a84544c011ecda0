/*
 * Turns a fragment lifecycle event into one timestamped user step and appends it to a
 * UserStepTracker's step list when run. The constructor captures the tracker, the event, the
 * fragment name and the activity name. run combines them into a message, names the step after the
 * fragment and adds it after calling prepareSteps.
 */
package app.chat;

import java.util.ArrayList;

import app.core.SdkStatus;
import app.logging.CoreLogger;
import app.steps.UserStep;
import app.text.StringBuilderHelper;

public final class FragmentStepRecorder implements Runnable {
    public final UserStepTracker tracker;
    public final String event;
    public final String fragmentName;
    public final String activityName;
    public final String visibilityChange;

    public FragmentStepRecorder(UserStepTracker tracker, String event, String fragmentName, String activityName) {
        this.tracker = tracker;
        this.event = event;
        this.fragmentName = fragmentName;
        this.activityName = activityName;
        // visibilityChange is final and this constructor sets it to null, so every instance built
        // here carries null in that field.
        this.visibilityChange = null;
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
        String fragmentName = this.fragmentName;
        String activityName = this.activityName;
        String visibilityChange = this.visibilityChange;
        // Each known event passes the prefix, the activity name, a separator and the fragment name
        // to StringBuilderHelper.append, then appends an event-specific suffix such as " was
        // paused.". An unknown event leaves the message empty, but the step is still recorded.
        switch (event) {
            case "FRAGMENT_DETACHED":
                StringBuilderHelper.append(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was detached.");
                break;
            case "FRAGMENT_VIEW_CREATED":
                StringBuilderHelper.append(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was created.");
                break;
            case "FRAGMENT_PAUSED":
                StringBuilderHelper.append(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was paused.");
                break;
            case "FRAGMENT_STARTED":
                StringBuilderHelper.append(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was started.");
                break;
            case "FRAGMENT_STOPPED":
                StringBuilderHelper.append(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was stopped.");
                break;
            case "FRAGMENT_VISIBILITY_CHANGED":
                StringBuilderHelper.append(sb, "In activity ", activityName, ": visibility of fragment ", fragmentName);
                // The suffix includes visibilityChange between "changed, " and the final period.
                sb.append(" changed, ").append(visibilityChange).append(".");
                break;
            case "OPEN_DIALOG":
                // The host activity fills the container slot and the fragment name fills the dialog slot.
                StringBuilderHelper.append(sb, "In container ", activityName, ": dialog ", fragmentName);
                sb.append(" was displayed.");
                break;
            case "FRAGMENT_ATTACHED":
                StringBuilderHelper.append(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was attached.");
                break;
            case "FRAGMENT_RESUMED":
                StringBuilderHelper.append(sb, "In activity ", activityName, ": fragment ", fragmentName);
                sb.append(" was resumed.");
                break;
            default:
                break;
        }
        userStep.message = sb.toString();
        // Unlike ActivityStepRecorder, which names steps after the host, the step is named after
        // the fragment and not the activity.
        userStep.name = fragmentName;
        userStep.data = null;
        userStep.resourceId = null;
        // prepareSteps runs outside the try, so its failures propagate. A failed add, including a
        // ClassCastException when steps is not an ArrayList, is only logged and the step is lost.
        tracker.prepareSteps();
        try {
            ((ArrayList) tracker.steps).add(userStep);
        } catch (Exception e) {
            CoreLogger.logError("Error while adding step to userTracking steps", "IBG-Core", e);
        }
    }
}
