/*
 * Builds AppDatabase and brings the database file into line with the encryption flag before Room
 * opens it. build reads the file's current state and loads or creates a stored passphrase. When
 * the flag and the file disagree, it rewrites the file through DatabaseEncryptionHelper using a
 * temporary file. It then registers the schema migrations and attaches an SQLCipher open-helper
 * factory when the database is, or is about to be, encrypted. The passphrase has to exist before
 * any encrypt, decrypt or open step, since all three decode the same stored value.
 */
package com.priratra.ontap.datasource.common.database

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import com.priratra.ontap.common.log.Logger
import app.room.utils.DatabaseEncryptionHelper
import app.database.DatabaseEncryptionMigrationFeatureFlag
import net.sqlcipher.database.SupportFactory
import app.prefs3.DataSourcePrefs
import java.io.File
import com.priratra.ontap.datasource.common.database.AppDatabaseMigrations as DatabaseMigrations
import javax.crypto.KeyGenerator

object AppDatabaseFactory {
    /**
     * Tags passed to handleEncryptionDecryptionState so it knows which direction the rewrite took.
     */
    private const val ENCRYPT = "encrypt"
    private const val DECRYPT = "decrypt"
    private const val TAG = "AppDatabaseFactory"
    /**
     * Scratch file that receives the rewritten database during encryption or decryption.
     */
    private const val FILE_NAME_TEMP = "ontap_database_temp.db"
    private const val ALGORITHM_AES = "AES"
    /**
     * Key length in bits, so each generated passphrase is 32 bytes.
     */
    private const val KEY_SIZE = 256

    /**
     * skipEncryption forces the plain path regardless of the flag. Example: with the flag on and
     * skipEncryption true, shouldBeEncrypted is false, so an encrypted file would be decrypted.
     */
    fun build(
        context: Context,
        datasourceSharedPreferences: DataSourcePrefs,
        databaseEncryptionMigrationFeatureFlag: DatabaseEncryptionMigrationFeatureFlag,
        skipEncryption: Boolean = false
    ): AppDatabase {
        // Decide whether encryption is wanted and read the current state of the database file
        val shouldBeEncrypted = !skipEncryption && databaseEncryptionMigrationFeatureFlag.isEnabled()
        val oldDbFile: File = context.getDatabasePath(AppDatabase.FILE_NAME)
        // The state is read before any change, and the later branches depend on it.
        val currentDatabaseState = DatabaseEncryptionHelper.getDatabaseState(context, oldDbFile)
        Logger.d(TAG, "Current database state is $currentDatabaseState. Encryption should be $shouldBeEncrypted")
        val newDbFile: File = context.getDatabasePath(FILE_NAME_TEMP)
        // Clears the scratch file so the rewrite starts fresh. The return value is ignored, so a
        // missing file is harmless.
        newDbFile.delete()

        // If a new passphrase not stored, generate and save
        val passphrase = getPassphrase(datasourceSharedPreferences)

        // Encrypt or decrypt database if needed
        var databaseEncryptionState = currentDatabaseState
        // A rewrite happens only on a mismatch. The flag is on and the file is plain, or the flag
        // is off and the file is encrypted. A missing file matches neither branch and is left to
        // Room.
        if (shouldBeEncrypted && DatabaseEncryptionHelper.isDbUnencrypted(currentDatabaseState)) {
            val encryptionResult = encryptDb(context, oldDbFile, newDbFile, passphrase)
            // A false result from the helper switches the recorded state to ENCRYPTED, which
            // selects the SQLCipher factory below; a true result keeps the state as read.
            if (!encryptionResult) {
                databaseEncryptionState = DatabaseEncryptionHelper.DatabaseState.ENCRYPTED
            }
        } else if (!shouldBeEncrypted && DatabaseEncryptionHelper.isDbEncrypted(currentDatabaseState)) {
            val decryptionResult = decryptDb(context, oldDbFile, newDbFile, passphrase)
            // Likewise, a false result here records UNENCRYPTED, so Room opens the file without a
            // cipher factory.
            if (!decryptionResult) {
                databaseEncryptionState = DatabaseEncryptionHelper.DatabaseState.UNENCRYPTED
            }
        }

        // Base database instance
        val databaseBuilder = Room.databaseBuilder(context, AppDatabase::class.java, AppDatabase.FILE_NAME)

        // Add migrations
        val migratedDatabaseBuilder = databaseBuilder.addMigrations(*getMigrations())

        // Add encryption if needed
        val migratedEncryptedDatabaseBuilder = when {
            // Database is treated as encrypted
            DatabaseEncryptionHelper.isDbEncrypted(databaseEncryptionState) -> {
                // Chosen first, so a file recorded as encrypted is always opened with the
                // passphrase, whatever the flag says.
                Logger.d(TAG, "Using encrypted database")
                migratedDatabaseBuilder.openHelperFactory(SupportFactory(decodePassphrase(passphrase)))
            }
            // No database created yet: follow the flag
            shouldBeEncrypted && DatabaseEncryptionHelper.isDbNotCreated(databaseEncryptionState) -> {
                // Fresh install with the flag on: Room creates the file through SQLCipher, so it
                // is encrypted from the start. With the flag off it falls through to the plain
                // builder.
                Logger.d(TAG, "Using encrypted database")
                migratedDatabaseBuilder.openHelperFactory(SupportFactory(decodePassphrase(passphrase)))
            }

            else -> migratedDatabaseBuilder
        }

        // Migrations are checked and run when Room first opens the database, not here.
        return migratedEncryptedDatabaseBuilder.build()
    }

    /**
     * Random AES key material serves as raw passphrase bytes; the key object itself is not kept.
     */
    private fun generatePassphrase(): ByteArray {
        val generator: KeyGenerator = KeyGenerator.getInstance(ALGORITHM_AES)
        generator.init(KEY_SIZE)
        val key = generator.generateKey()
        return key.encoded
    }

    /**
     * Both directions use Base64.DEFAULT, so decodePassphrase returns exactly the bytes
     * encodePassphrase received.
     */
    private fun encodePassphrase(dbPassphrase: ByteArray): String =
        android.util.Base64.encodeToString(dbPassphrase, android.util.Base64.DEFAULT)

    private fun decodePassphrase(dbPassphrase: String): ByteArray =
        android.util.Base64.decode(dbPassphrase, android.util.Base64.DEFAULT)

    /**
     * The rewrite goes from oldDbFile into newDbFile. The helper then gets the raw result to
     * settle the files and report the outcome that build uses.
     */
    private fun encryptDb(context: Context, oldDbFile: File, newDbFile: File, passphrase: String): Boolean {
        val result = DatabaseEncryptionHelper.encryptTo(
            context = context,
            dbToEncrypt = oldDbFile,
            newDbFile = newDbFile,
            passphrase = decodePassphrase(passphrase)
        )
        return DatabaseEncryptionHelper.handleEncryptionDecryptionState(context, oldDbFile, newDbFile, result, ENCRYPT)
    }

    /**
     * Mirrors encryptDb with the same passphrase, so a file encrypted earlier can be read back.
     */
    private fun decryptDb(context: Context, oldDbFile: File, newDbFile: File, passphrase: String): Boolean {
        val result = DatabaseEncryptionHelper.decryptTo(
            context = context,
            dbToDecrypt = oldDbFile,
            newDbFile = newDbFile,
            passphrase = decodePassphrase(passphrase)
        )
        return DatabaseEncryptionHelper.handleEncryptionDecryptionState(context, oldDbFile, newDbFile, result, DECRYPT)
    }

    /**
     * Runs on every build, even with encryption off, so enabling the flag later reuses one stable
     * key. An empty stored value means none exists yet. A new key is then generated,
     * Base64-encoded and saved, and later calls return that saved value.
     */
    private fun getPassphrase(datasourceSharedPreferences: DataSourcePrefs): String {
        var passphrase: String = datasourceSharedPreferences.getDatabasePassphrase()
        if (passphrase.isEmpty()) {
            val dbPassphrase = generatePassphrase()
            passphrase = encodePassphrase(dbPassphrase)
            datasourceSharedPreferences.setDatabasePassphrase(passphrase)
        }
        return passphrase
    }

    /**
     * Room chains these steps from the installed version up to AppDatabase.VERSION. An installed
     * version with no chain of steps reaching VERSION cannot be opened, since no destructive
     * fallback is set.
     */
    private fun getMigrations(): Array<Migration> {
        return with(DatabaseMigrations) {
            arrayOf(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15,
                MIGRATION_15_16,
                MIGRATION_16_17,
                MIGRATION_17_18,
                MIGRATION_18_19,
                MIGRATION_19_20,
                MIGRATION_20_21,
                MIGRATION_21_22,
                MIGRATION_22_23,
                MIGRATION_23_24,
                MIGRATION_24_25,
                MIGRATION_25_26,
                MIGRATION_26_27,
                MIGRATION_27_28,
                MIGRATION_28_29,
                MIGRATION_29_30,
                MIGRATION_30_31,
                MIGRATION_31_32,
                MIGRATION_32_33,
                MIGRATION_33_34,
                MIGRATION_34_35,
                MIGRATION_35_36,
                MIGRATION_36_37,
                MIGRATION_37_38,
                MIGRATION_38_39,
                MIGRATION_39_40,
                MIGRATION_40_41,
                MIGRATION_41_42,
                MIGRATION_42_43,
                MIGRATION_43_44,
                MIGRATION_44_45,
                MIGRATION_46_47,
                MIGRATION_48_49,
                MIGRATION_49_50,
                MIGRATION_50_51,
                MIGRATION_58_59,
            )
        }
    }
}
