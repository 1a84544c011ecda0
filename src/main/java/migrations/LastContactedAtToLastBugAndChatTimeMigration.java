/*
 * Version 3 migration that runs LastContactedAtTimeMigrationTask when a nonzero last_contacted_at
 * value is stored and the recorded migration version is below 3. prepare, afterMigrate and
 * onCleanup do nothing.
 */
package migrations;

import android.content.Context;

import app.preferences.PreferenceStore;

import lanvalin.LastContactedAtTimeMigrationTask;

import ch0.i_2;

import core.SdkContext;

import settings.FeatureManager;
import settings.PreferencesProvider;

/**
 * Needed when a last_contacted_at value is stored and this migration has not run yet.
 */
public final class LastContactedAtToLastBugAndChatTimeMigration extends Migration {

    private static final String NAME = "last_contacted_at_to_last_bug_and_last_chat_time_migration";
    private static final int VERSION = 3;

    public LastContactedAtToLastBugAndChatTimeMigration() {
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
        //no-op
    }

    @Override
    public i_2 createCompletable() {
        // The task is built with this migration, and i_2.e turns it into the completable that runs
        // the work.
        return i_2.e(new LastContactedAtTimeMigrationTask(this));
    }

    @Override
    public boolean isNeeded() {
        // Example: a last version of 1 with last_contacted_at 1000 gives true, while a last
        // version of 3 gives false whatever value is stored.
        boolean isLatest = FeatureManager.getInstance().getLastMigrationVersion() >= VERSION;
        if (!isLatest) {

            PreferenceStore preferences;
            long lastContactedAt;
            // Without an SdkContext or a preference store, the value falls back to 0, so the
            // migration is not needed.
            if (SdkContext.get() != null && (preferences = PreferencesProvider.getInstance().preferences) != null) {
                lastContactedAt = preferences.getLong("last_contacted_at", 0L);
            } else {
                lastContactedAt = 0L;
            }

            //needed if a last_contacted_at value is stored
            return lastContactedAt != 0L;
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
