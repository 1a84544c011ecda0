package app.database

/**
 * Whether the app database should be stored encrypted. AppDatabaseFactory converts the file when
 * the stored state disagrees.
 */
interface DatabaseEncryptionMigrationFeatureFlag {
    fun isEnabled(): Boolean
}
