package app.core.actions;

import logging.SdkLog;
import status.SdkStatus;
import tasks.Task;
import welcome.WelcomeState;

/**
 * Shows the given {@link WelcomeState}.
 *
 * <p>Warns on a null state; otherwise shows it unless the SDK is paused, then logs the call.
 */
public final class ShowWelcomeMessageTask implements Task {

    public final WelcomeState state;

    public ShowWelcomeMessageTask(WelcomeState state) {
        this.state = state;
    }

    @Override
    public void run() {
        WelcomeState state = this.state;
        if (state == null) {
            SdkLog.apiWarning(
                    "IBG-Core",
                    "welcomeMessageState object passed to Instabug.showWelcomeMessage() is null");
            return;
        }

        // When paused or with no app context provider nothing is shown, but the call is still
        // logged below.
        if (!SdkStatus.isPaused() && AppContextProvider.getInstance() != null) {
            AppContextProvider.getInstance().delegate.showWelcomeMessage(state);
        }
        SdkLog.verbose("IBG-Core", "showWelcomeMessage: " + state.name());
    }
}
