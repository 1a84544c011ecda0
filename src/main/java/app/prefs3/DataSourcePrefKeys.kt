/*
 * Lists the one key used by the data source preferences, the database passphrase.
 */
package app.prefs3

object DataSourcePrefKeys {

    const val DB_PASSPHRASE = "DB_PASSPHRASE"

    val allKeys = setOf(
        DB_PASSPHRASE,
    )
}
