/*
 * Stores app-level progress flags, the last sync time and JSON date lists as strings in the
 * "PREF_ONTAP" preferences, encrypted when the toggle is enabled. Each boolean flag is a string
 * key. A non-empty value means set, and an empty or absent value means unset, so every is-method
 * reads through getString with its "" default. Every write goes through saveString, which throws
 * unless the key is in GeneralPrefKeys.allKeys.
 */
package app.prefs3

import android.content.Context
import app.toggle.ToggleState

class AppPreferences(
    context: Context,
    encryptedSharedPreferencesFeatureFlag: ToggleState,
) : BaseEncryptedPreferences(
    context = context,
    sharedPreferencesName = "PREF_ONTAP",
    keys = GeneralPrefKeys.allKeys,
    shouldEncrypt = encryptedSharedPreferencesFeatureFlag.isEnabled()
) {

    /**
     * Returns "" when no sync time has been saved. The value is stored and returned exactly as
     * given, without parsing.
     */
    fun getLastSyncDateTime() = getString("LAST_SYNC_DATETIME")

    fun setLastSyncDateTime(dateTime: String) =
        saveString("LAST_SYNC_DATETIME", dateTime)

    /**
     * Ongoing is stored under VISIT_JUSTIFICATION_FINISHED: a non-empty value means ongoing, and
     * setMelreRioFinished writes "".
     */
    fun setMelreRioOngoing() {
        saveString("VISIT_JUSTIFICATION_FINISHED", "VISIT_JUSTIFICATION_FINISHED")
    }

    fun isSelneDorOngoing(): Boolean {
        return getString("VISIT_JUSTIFICATION_FINISHED").isNotEmpty()
    }

    fun setMelreRioFinished() {
        saveString("VISIT_JUSTIFICATION_FINISHED", "")
    }

    /**
     * Uses the same non-empty-means-ongoing scheme as the visit flag, under its own key. Finishing
     * writes "" rather than removing the key.
     */
    fun setEndRouteJustificationOngoing() {
        saveString("END_ROUTE_JUSTIFICATION_ONGOING", "END_ROUTE_JUSTIFICATION_ONGOING")
    }

    fun isEndRouteJustificationOngoing(): Boolean {
        return getString("END_ROUTE_JUSTIFICATION_ONGOING").isNotEmpty()
    }

    fun setEndRouteJustificationFinished() {
        saveString("END_ROUTE_JUSTIFICATION_ONGOING", "")
    }

    fun setFullSyncCompleted() {
        saveString("FULL_SYNC_COMPLETE", "FULL_SYNC_COMPLETE")
    }

    fun isFullSyncCompleted(): Boolean {
        return getString("FULL_SYNC_COMPLETE").isNotEmpty()
    }

    /**
     * Removes the key instead of writing "". isFullSyncCompleted reads both cases as false.
     * removePreference does not check the key against the allowed set.
     */
    fun removeFullSyncCompleted() {
        removePreference("FULL_SYNC_COMPLETE")
    }

    fun getFlagsImportedDates(): String =
        getString("FLAGS_IMPORTED_DATES")

    fun setFlagsImportedDates(jsonDates: String) {
        saveString("FLAGS_IMPORTED_DATES", jsonDates)
    }

    fun getMorningOverviewViewedDates(): String =
        getString("MORNING_OVERVIEW_VIEWED_DATES")

    fun setMorningOverviewViewedDates(stringDate: String) {
        saveString("MORNING_OVERVIEW_VIEWED_DATES", stringDate)
    }

    fun isWelcomeMessageShown(): Boolean =
        getString("WELCOME_MESSAGE").isNotEmpty()

    fun saveInstabugWelcomeMessage() {
        saveString(
            "WELCOME_MESSAGE",
            "WELCOME_MESSAGE"
        )
    }
}
