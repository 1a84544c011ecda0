/*
 * Defines a contract of sync and session flags plus saved date strings, read and written as a set
 * of getter and setter calls.
 */
package app.prefs

interface SyncPrefs {
    /**
     * The three date getters return nullable strings, so callers must handle a missing value.
     */
    fun getFlagsImportedDates(): String?
    fun getLastSyncDateTime(): String?
    fun getMorningOverviewViewedDates(): String?
    fun isEndRouteJustificationOngoing(): Boolean
    fun isFullSyncCompleted(): Boolean
    fun isSelneDorOngoing(): Boolean
    fun isWelcomeMessageShown(): Boolean
    fun removeFullSyncCompleted()
    fun saveInstabugWelcomeMessage()
    fun setEndRouteJustificationFinished()
    fun setEndRouteJustificationOngoing()
    fun setFlagsImportedDates(jsonDates: String)
    fun setFullSyncCompleted()
    fun setLastSyncDateTime(dateTime: String)
    fun setMorningOverviewViewedDates(stringDate: String)
    fun setMelreRioFinished()
    fun setMelreRioOngoing()
}
