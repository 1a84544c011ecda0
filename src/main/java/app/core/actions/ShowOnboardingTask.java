/*
 * Opens OnboardingActivity on top of the current activity and passes the welcome state as an
 * extra. Nothing happens when there is no current activity or when it is finishing. When no
 * component resolves the intent, the failure is sent to ErrorReporter instead of being thrown.
 */
package app.core.actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.async.ErrorReporter;
import app.chat.ActivityTracker;
import app.core.welcome.WelcomeState;
import app.util.text.MessageBuilder;
import com.instabug.library.ui.onboarding.OnboardingActivity;

public final class ShowOnboardingTask implements Runnable {
    public final WelcomeState welcomeState;

    public ShowOnboardingTask(WelcomeState welcomeState) {
        this.welcomeState = welcomeState;
    }

    @Override
    public final void run() {
        WelcomeState welcomeState = this.welcomeState;
        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        if (activity != null && !activity.isFinishing()) {
            int onboardingFlag = OnboardingActivity.k;
            Intent intent = new Intent(activity, OnboardingActivity.class);
            intent.putExtra("welcome_state", welcomeState);
            // resolveActivity returns null when no component matches, so this check keeps
            // startActivity from throwing ActivityNotFoundException.
            if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                activity.startActivity(intent);
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("Failed to show welcome message with state: ");
            stringBuilder.append(welcomeState);
            stringBuilder.append("\ndue to error at: ");
            // Created but never thrown. It only carries the message and stack trace for the
            // report.
            ActivityNotFoundException activityNotFoundException = new ActivityNotFoundException("OnboardingActivity");
            StringBuilder messageBuilder = MessageBuilder.concat(stringBuilder.toString(), "\n");
            // The exception was built with a message, so the else branch is the one that runs
            // here.
            if (activityNotFoundException.getMessage() == null) {
                messageBuilder.append("");
            } else {
                messageBuilder.append(activityNotFoundException.getMessage());
            }
            ErrorReporter.report(0, messageBuilder.toString(), activityNotFoundException);
        }
    }
}
