package app.room.utils

import android.content.Context
import com.priratra.ontap.common.log.Logger
import net.sqlcipher.database.SQLiteDatabase
import java.io.File

/**
 * Tells whether the database file is plain SQLite or SQLCipher, and converts it from one to the
 * other through a temporary file.
 */
object DatabaseEncryptionHelper {
    private const val TAG = "DatabaseEncryptionHelper"

    /** A plain SQLite file starts with these 16 bytes; an SQLCipher file's header is ciphertext. */
    private val SQLITE_HEADER = "SQLite format 3\u0000".toByteArray(Charsets.US_ASCII)

    enum class DatabaseState { DOES_NOT_EXIST, UNENCRYPTED, ENCRYPTED }

    @Suppress("UNUSED_PARAMETER")
    fun getDatabaseState(context: Context, dbFile: File): DatabaseState {
        if (!dbFile.exists() || dbFile.length() == 0L) return DatabaseState.DOES_NOT_EXIST
        val header = ByteArray(SQLITE_HEADER.size)
        val read = dbFile.inputStream().use { it.read(header) }
        return if (read == header.size && header.contentEquals(SQLITE_HEADER)) DatabaseState.UNENCRYPTED
        else DatabaseState.ENCRYPTED
    }

    fun isDbUnencrypted(state: DatabaseState) = state == DatabaseState.UNENCRYPTED

    fun isDbEncrypted(state: DatabaseState) = state == DatabaseState.ENCRYPTED

    fun isDbNotCreated(state: DatabaseState) = state == DatabaseState.DOES_NOT_EXIST

    /** Copies the plain dbToEncrypt into newDbFile, encrypted with passphrase. True on success. */
    fun encryptTo(context: Context, dbToEncrypt: File, newDbFile: File, passphrase: ByteArray): Boolean =
        export(context, dbToEncrypt, ByteArray(0), newDbFile, passphrase)

    /** Copies the encrypted dbToDecrypt into newDbFile as plain SQLite. True on success. */
    fun decryptTo(context: Context, dbToDecrypt: File, newDbFile: File, passphrase: ByteArray): Boolean =
        export(context, dbToDecrypt, passphrase, newDbFile, ByteArray(0))

    private fun export(context: Context, from: File, fromKey: ByteArray, to: File, toKey: ByteArray): Boolean =
        try {
            SQLiteDatabase.loadLibs(context)
            val db = SQLiteDatabase.openDatabase(from.absolutePath, fromKey, null, SQLiteDatabase.OPEN_READWRITE, null, null)
            try {
                val version = db.version
                db.execSQL("ATTACH DATABASE ? AS converted KEY ?", arrayOf<Any>(to.absolutePath, toKey))
                db.rawExecSQL("SELECT sqlcipher_export('converted')")
                db.rawExecSQL("PRAGMA converted.user_version = $version")
                db.rawExecSQL("DETACH DATABASE converted")
            } finally {
                db.close()
            }
            true
        } catch (e: Exception) {
            Logger.e(TAG, "Converting ${from.name} failed", e)
            false
        }

    /**
     * After an encrypt or decrypt: on success the converted file takes the database's place in one
     * rename, on failure it is dropped and the database stays as it was. Returns true when the
     * conversion failed, so the caller keeps treating the file in its old state.
     */
    fun handleEncryptionDecryptionState(
        context: Context,
        oldDbFile: File,
        newDbFile: File,
        result: Boolean,
        operation: String
    ): Boolean {
        if (result && newDbFile.renameTo(oldDbFile)) {
            Logger.d(TAG, "Database $operation done")
            return false
        }
        newDbFile.delete()
        Logger.e(TAG, "Database $operation failed; ${context.packageName} keeps the old file")
        return true
    }
}
