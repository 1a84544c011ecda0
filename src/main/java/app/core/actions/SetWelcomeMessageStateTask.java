package app.core.actions;

import executor.AppExecutor;
import logging.SdkLog;
import tasks.Task;
import welcome.WelcomeState;

/**
 * Dispatches a welcome-state change to the executor.
 *
 * <p>Warns and returns on a null state.
 */
public final class SetWelcomeMessageStateTask implements Task {

    public final WelcomeState state;

    public SetWelcomeMessageStateTask(WelcomeState state) {
        this.state = state;
    }

    @Override
    public void run() {
        if (state == null) {
            SdkLog.apiWarning(
                    "IBG-Core",
                    "welcomeMessageState object passed to Instabug.setWelcomeMessageState() is null");
            return;
        }
        // This task, not the bare state, is handed over; the change is applied on the serial
        // executor after run returns.
        AppExecutor.runSerially(new SetWelcomeStateTask(this));
    }
}
