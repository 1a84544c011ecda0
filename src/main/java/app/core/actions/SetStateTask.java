package app.core.actions;

import notifiers.SettingsNotifier;
import settings.FeatureManager;
import settings.SdkSettings;
import tasks.Task;

/**
 * Stores the given state in the SDK settings and notifies the settings listener.
 */
public final class SetStateTask implements Task {

    public final int state;

    public SetStateTask(int state) {
        this.state = state;
    }

    @Override
    public void run() {
        FeatureManager.getInstance().getClass();
        SdkSettings.getInstance().state = state;
        // Listeners are notified only after the new state is stored.
        SettingsNotifier.getInstance().notifyChanged();
    }
}
