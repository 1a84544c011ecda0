/*
 * Wraps one named SharedPreferences file, read either through EncryptedSharedPreferences or
 * directly depending on shouldEncrypt, and carries declared keys across when that choice changes.
 * Construction runs migration first and then binds sharedPreferences to the current mode. All
 * getters, setters and removals go through that one instance. Both views share the same file name,
 * so migration reads from the old view, clears the whole file and rewrites only keys in the keys
 * set through the new view. Getters swallow read errors and return the default, while setters
 * reject keys outside keys.
 */
package app.prefs3

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.priratra.ontap.common.log.Logger

abstract class BaseEncryptedPreferences(
    private val context: Context,
    private val sharedPreferencesName: String,
    private val keys: Set<String>,
    private val shouldEncrypt: Boolean
) {

    companion object {
        // keysets of encrypted preferences are stored under keys starting with this prefix
        const val ENCRYPTION_KEYS_PREFIX = "__androidx_security_crypto"
    }

    /**
     * Fixed at construction to the mode chosen by shouldEncrypt. Every getter, setter and remove
     * call uses this instance.
     */
    val sharedPreferences: SharedPreferences

    init {
        // Migration clears the file, including any stored keysets, and writes through a freshly
        // created view. For that reason the instance kept in sharedPreferences is opened only
        // afterwards.
        migrateIfNeeded()
        sharedPreferences = getCurrentSharedPreferences(shouldEncrypt)
    }

    private fun migrateIfNeeded() {
        // In encrypted mode, the plain view is checked for declared keys. In plain mode, migration
        // is attempted only when the file holds keyset entries, meaning it was last written
        // encrypted. Example: encrypted mode on an already encrypted file sees only encrypted key
        // names in the plain view, so no declared key matches and nothing moves.
        if (shouldEncrypt || checkIfCurrentEncrypted()) {
            val oldSharedPreferences = getOldSharedPreferences(shouldEncrypt)
            if (shouldMigrate(oldSharedPreferences)) {
                migrate(oldSharedPreferences)
            }
        }
    }

    private fun getOldSharedPreferences(shouldEncrypt: Boolean) =
        if (shouldEncrypt) getUnencryptedSharedPreferences() else getEncryptedSharedPreferences()

    /**
     * Reads the file without decryption and finds a keyset entry by its name prefix.
     */
    private fun checkIfCurrentEncrypted() =
        getUnencryptedSharedPreferences().all.any { it.key.startsWith(ENCRYPTION_KEYS_PREFIX) }

    private fun shouldMigrate(oldSharedPreferences: SharedPreferences) =
        oldSharedPreferencesContainsAnyKeys(oldSharedPreferences)

    /**
     * True if at least one declared key is present. Entries with any other name never trigger
     * migration.
     */
    private fun oldSharedPreferencesContainsAnyKeys(oldSharedPreferences: SharedPreferences) =
        keys.any { oldSharedPreferences.contains(it) }

    private fun getCurrentSharedPreferences(shouldEncrypt: Boolean) =
        if (shouldEncrypt) getEncryptedSharedPreferences() else getUnencryptedSharedPreferences()

    private fun getEncryptedSharedPreferences(): SharedPreferences {
        // Gets or creates the AES-256-GCM master key in the Android keystore and returns its
        // alias.
        val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

        // Backed by the same file name as the plain view, so both views read and write one file.
        return EncryptedSharedPreferences.create(
            sharedPreferencesName,
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private fun getUnencryptedSharedPreferences(): SharedPreferences =
        context.getSharedPreferences(sharedPreferencesName, MODE_PRIVATE)

    private fun migrate(oldSharedPreferences: SharedPreferences) {
        val valuesToSave = getValuesToSave(oldSharedPreferences)
        // shouldMigrate found a declared key, so an empty list means the read failed; keep the
        // file as it is so the migration can run again later.
        if (valuesToSave.isEmpty()) return
        // Clears through the plain view, so keyset entries and any values outside keys are removed
        // along with the declared keys.
        clearSharedPreferences()
        // Writes with commit, so the values are stored before construction continues, unlike the
        // setters, which use apply.
        saveValues(valuesToSave)
    }

    private fun getValuesToSave(oldSharedPreferences: SharedPreferences): List<Map.Entry<String, Any?>> {
        val valuesToSave = mutableListOf<Map.Entry<String, Any?>>()
        try {
            // Keeps only declared keys. If reading all entries throws, the error is logged and the
            // list stays empty, which migrate treats as a failed read.
            oldSharedPreferences.all.entries.filterTo(valuesToSave) { it.key in keys }
        } catch (ex: Exception) {
            Logger.e(ex, "Could not read values from $sharedPreferencesName due to ${ex.message}")
        }
        return valuesToSave
    }

    /**
     * Runs the read and turns any exception into null after logging it, such as a stored value of
     * a different type or a decryption failure.
     */
    private inline fun <T> getOrNull(key: String, function0: () -> T) = try {
        function0()
    } catch (ex: Exception) {
        Logger.e(ex, "Could not get value $key due to ${ex.message}")
        null
    }

    private fun clearSharedPreferences() {
        try {
            getUnencryptedSharedPreferences()
                .edit()
                .clear()
                .apply()
        } catch (ex: Exception) {
            Logger.e(ex, "Could not clear $sharedPreferencesName due to ${ex.message}")
        }
    }

    private fun saveValues(valuesToSave: List<Map.Entry<String, Any?>>) {
        try {
            getCurrentSharedPreferences(shouldEncrypt)
                .edit()
                .apply { valuesToSave.forEach { saveToSharedPreferences(it, this) } }
                .commit()
        } catch (ex: Exception) {
            Logger.e(ex, "Could not save values ${valuesToSave.map { it.key }} to $sharedPreferencesName due to ${ex.message}")
        }
    }

    private fun saveToSharedPreferences(entry: Map.Entry<String, Any?>, editor: SharedPreferences.Editor) {
        // Null values and types other than these six are skipped, so migration drops such entries.
        // Sets are written as string sets, the only set type SharedPreferences stores.
        when (val value = entry.value) {
            is Boolean -> editor.putBoolean(entry.key, value)
            is String -> editor.putString(entry.key, value)
            is Float -> editor.putFloat(entry.key, value)
            is Int -> editor.putInt(entry.key, value)
            is Long -> editor.putLong(entry.key, value)
            is Set<*> -> editor.putStringSet(entry.key, value as Set<String>)
        }
    }

    // region Getters
    fun getBoolean(key: String, defValue: Boolean = false) =
        getOrNull(
            key = key,
            function0 = { sharedPreferences.getBoolean(key, defValue) }
        ) ?: defValue

    fun getInt(key: String, defValue: Int = 0) =
        getOrNull(
            key = key,
            function0 = { sharedPreferences.getInt(key, defValue) }
        ) ?: defValue

    fun getFloat(key: String, defValue: Float = 0F) =
        getOrNull(
            key = key,
            function0 = { sharedPreferences.getFloat(key, defValue) }
        ) ?: defValue

    fun getLong(key: String, defValue: Long = 0L) =
        getOrNull(
            key = key,
            function0 = { sharedPreferences.getLong(key, defValue) }
        ) ?: defValue

    /**
     * An absent key yields defValue from the store itself, and any read exception also yields
     * defValue.
     */
    fun getString(key: String, defValue: String = "") =
        getOrNull(
            key = key,
            function0 = { sharedPreferences.getString(key, defValue) ?: "" }
        ) ?: defValue

    fun getStringSet(key: String, defValues: Set<String> = setOf()) =
        getOrNull(
            key = key,
            function0 = { sharedPreferences.getStringSet(key, defValues) ?: setOf() }
        ) ?: defValues
    // endregion Getters


    // region Setters
    fun saveBoolean(key: String, value: Boolean) {
        // Throws IllegalArgumentException before writing when key is not in keys. The write is
        // queued with apply and not awaited, as in every setter below.
        checkPreferenceKey(key)
        sharedPreferences
            .edit()
            .putBoolean(key, value)
            .apply()
    }

    fun saveInt(key: String, value: Int) {
        checkPreferenceKey(key)
        sharedPreferences
            .edit()
            .putInt(key, value)
            .apply()
    }

    fun saveFloat(key: String, value: Float) {
        checkPreferenceKey(key)
        sharedPreferences
            .edit()
            .putFloat(key, value)
            .apply()
    }

    fun saveLong(key: String, value: Long) {
        checkPreferenceKey(key)
        sharedPreferences
            .edit()
            .putLong(key, value)
            .apply()
    }

    fun saveString(key: String, value: String) {
        checkPreferenceKey(key)
        sharedPreferences
            .edit()
            .putString(key, value)
            .apply()
    }

    fun saveStringSet(key: String, value: Set<String>) {
        checkPreferenceKey(key)
        sharedPreferences
            .edit()
            .putStringSet(key, value)
            .apply()
    }
    // endregion Setters

    private fun checkPreferenceKey(key: String) = require(key in keys) {
        "Invalid preference key $key, " +
                "allowed keys: $keys"
    }

    /**
     * Clears every entry in the current view without checking keys.
     */
    fun removeAll() = sharedPreferences
        .edit()
        .apply { clear() }
        .apply()

    /**
     * Skips the key check, so any name can be removed, not only declared keys.
     */
    fun removePreference(key: String) = sharedPreferences
        .edit()
        .apply { remove(key) }
        .apply()
}
