/*
 * Reads and writes the database passphrase in the PREF_DATASOURCE preferences, which are always
 * encrypted. Both accessors pass the fixed key to the base class string methods.
 */
package app.prefs3

import android.content.Context

class DataSourcePrefs(context: Context) : BaseEncryptedPreferences(
    context = context,
    sharedPreferencesName = "PREF_DATASOURCE",
    keys = DataSourcePrefKeys.allKeys,
    shouldEncrypt = true
) {

    fun getDatabasePassphrase() = getString(DataSourcePrefKeys.DB_PASSPHRASE)

    fun setDatabasePassphrase(passphrase: String) = saveString(DataSourcePrefKeys.DB_PASSPHRASE, passphrase)
}
