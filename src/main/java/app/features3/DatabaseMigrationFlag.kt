package app.features3

import app.feature2.FeatureFlag

/**
 * Flag for the database encryption migration, read through DatabaseMigrationProvider.
 */
enum class DatabaseMigrationFlag(
    override val key: String,
    override val defaultValue: Boolean = false,
) : FeatureFlag {
    DATABASE_ENCRYPTION_MIGRATION("database_encryption_migration"),
}
