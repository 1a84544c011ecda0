/*
 * Exposes the database encryption migration flag through the migration module's toggle interface,
 * checking the flag again on every isEnabled call.
 */
package app.featureflags2

import app.database.DatabaseEncryptionMigrationFeatureFlag
import app.featureflags.FeatureFlags
import app.features3.DatabaseMigrationFlag

class DatabaseMigrationProvider(private val featureFlags: FeatureFlags) :
    DatabaseEncryptionMigrationFeatureFlag {
    override fun isEnabled(): Boolean {
        return featureFlags.isFeatureEnabled(DatabaseMigrationFlag.DATABASE_ENCRYPTION_MIGRATION)
    }
}
