/*
 * Stores the requested welcome-message state in the SdkSettings singleton and logs the new state's
 * name under the "IBG-Core" tag.
 */
package app.core.actions;

import app.core.logging.InstabugLog;
import app.core.settings.FeatureManager;
import app.core.settings.SdkSettings;

public final class SetWelcomeStateTask implements Runnable {
    public final SetWelcomeMessageStateTask request;

    public SetWelcomeStateTask(SetWelcomeMessageStateTask setWelcomeMessageStateTask) {
        this.request = setWelcomeMessageStateTask;
    }

    @Override
    public final void run() {
        FeatureManager.getInstance();
        SdkSettings.getInstance().welcomeMessageState = this.request.state;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("setWelcomeMessageState: ");
        // If the state is null, the settings field has already been set to null before name()
        // throws NullPointerException, so the log line is skipped.
        stringBuilder.append(this.request.state.name());
        InstabugLog.log("IBG-Core", stringBuilder.toString());
    }
}
