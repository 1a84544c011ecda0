/*
 * Implements SyncPrefs by passing every call straight to an injected AppPreferences with its
 * arguments unchanged. No value is cached or transformed here, so each read reflects what
 * AppPreferences returns at call time.
 */
package app.prefs

import app.prefs3.AppPreferences

/**
 * Holding the preferences object behind SyncPrefs lets callers depend on the narrower interface,
 * not the whole preferences class.
 */
class SharedPrefsDelegate(private val commonSharedPref: AppPreferences) : SyncPrefs {
    override fun getFlagsImportedDates() = commonSharedPref.getFlagsImportedDates()
    override fun getLastSyncDateTime() = commonSharedPref.getLastSyncDateTime()
    override fun getMorningOverviewViewedDates() = commonSharedPref.getMorningOverviewViewedDates()
    override fun isEndRouteJustificationOngoing() = commonSharedPref.isEndRouteJustificationOngoing()
    override fun isFullSyncCompleted() = commonSharedPref.isFullSyncCompleted()
    override fun isSelneDorOngoing() = commonSharedPref.isSelneDorOngoing()
    override fun isWelcomeMessageShown() = commonSharedPref.isWelcomeMessageShown()
    override fun removeFullSyncCompleted() = commonSharedPref.removeFullSyncCompleted()
    override fun saveInstabugWelcomeMessage() = commonSharedPref.saveInstabugWelcomeMessage()
    override fun setEndRouteJustificationFinished() = commonSharedPref.setEndRouteJustificationFinished()
    override fun setEndRouteJustificationOngoing() = commonSharedPref.setEndRouteJustificationOngoing()
    /**
     * The JSON text is stored exactly as given; no parsing or checking happens on this path.
     */
    override fun setFlagsImportedDates(jsonDates: String) = commonSharedPref.setFlagsImportedDates(jsonDates)
    override fun setFullSyncCompleted() = commonSharedPref.setFullSyncCompleted()
    /**
     * The date-time string is passed through as given, so its format is whatever the caller chose.
     */
    override fun setLastSyncDateTime(dateTime: String) = commonSharedPref.setLastSyncDateTime(dateTime)
    override fun setMorningOverviewViewedDates(stringDate: String) = commonSharedPref.setMorningOverviewViewedDates(stringDate)
    override fun setMelreRioFinished() = commonSharedPref.setMelreRioFinished()
    override fun setMelreRioOngoing() = commonSharedPref.setMelreRioOngoing()
}
