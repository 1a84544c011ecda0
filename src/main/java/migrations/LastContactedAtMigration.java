/*
 * Version 1 migration that is needed only when the device is registered but no nonzero
 * last_contacted_at value is stored. isNeeded reads the last migration version from FeatureManager
 * and the two preference keys. createCompletable wraps a DialogDismissListener task, and prepare,
 * afterMigrate and onCleanup do nothing.
 */
package migrations;

import android.content.Context;

import app.io.DialogDismissListener;

import app.preferences.PreferenceStore;

import ch0.i_2;

import core.SdkContext;

import io.reactivex.plugins.RxJavaPlugins;

import settings.FeatureManager;
import settings.PreferencesProvider;

/**
 * Needed when the device is registered but no last_contacted_at value is stored.
 */
public final class LastContactedAtMigration extends Migration {

    private static final String NAME = "last_contacted_at_migration";
    private static final int VERSION = 1;

    public LastContactedAtMigration() {
        super(NAME);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public int getVersion() {
        return VERSION;
    }

    @Override
    public void prepare(Context context) {
        //no operation
    }

    @Override
    public i_2 createCompletable() {
        // The task is built with a null argument, and the completable goes through
        // RxJavaPlugins.onAssembly so that any assembly hooks apply.
        DialogDismissListener task = new DialogDismissListener(null);
        return RxJavaPlugins.onAssembly(new nh0.b_2(task));
    }

    @Override
    public boolean isNeeded() {
        // A stored migration version of 1 or higher means this migration has already run, so the
        // method falls through and returns false.
        boolean isLatest = FeatureManager.getInstance().getLastMigrationVersion() >= VERSION;
        if (!isLatest) {

            PreferenceStore preferences;
            boolean isDeviceRegistered;
            // Without an SdkContext or a preference store, the device counts as unregistered and
            // the migration is not needed.
            if (SdkContext.get() != null && (preferences = PreferencesProvider.getInstance().preferences) != null) {
                isDeviceRegistered = preferences.getBoolean("ib_device_registered", false);
            } else {
                isDeviceRegistered = false;
            }

            if (isDeviceRegistered) {
                long lastContactedAt;
                // Example: for a registered device with no stored value, or with the context
                // missing at this point, lastContactedAt is 0 and the method returns true.
                if (SdkContext.get() != null && (preferences = PreferencesProvider.getInstance().preferences) != null) {
                    lastContactedAt = preferences.getLong("last_contacted_at", 0L);
                } else {
                    lastContactedAt = 0L;
                }

                //needed if last_contacted_at value is missing or zero
                return lastContactedAt == 0L;
            }

        }
        return false;
    }

    @Override
    public void afterMigrate() {
        //no-op
    }

    @Override
    public void onCleanup() {
        //no-op
    }
}
