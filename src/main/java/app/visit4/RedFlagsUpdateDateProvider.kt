/*
 * Reads the stored last red-flags update time as a Long from encrypted preferences.
 */
package app.visit4

import app.prefs3.BaseEncryptedPreferences

internal class RedFlagsUpdateDateProvider(private val sharedPreferences: BaseEncryptedPreferences) :
    ElapsedTimeSource {

    override operator fun invoke(): Long {

        return sharedPreferences.getLong("KEY_RED_FLAGS_LAST_UPDATE_DATE")

    }

}
