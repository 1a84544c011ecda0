/*
 * Reads the stored last-update time for justifications as a Long from the justification
 * preferences.
 */
package app.visit4

import justification.JustificationPreferences

internal class JustificationUpdateDateProvider(private val sharedPreferences: JustificationPreferences) :
    ElapsedDurationSource {

    override operator fun invoke(): Long {
        return sharedPreferences.getLong("KEY_LAST_UPDATED_DATE_JUSTIFICATION")
    }
}
