/*
 * Declares the contract for sync-related state. It covers boolean markers that are set, cleared
 * and queried, and string values that are read and written.
 */
package app.prefs4

interface SyncPreferences {
    fun setFullSyncCompleted()
    fun removeFullSyncCompleted()
    fun isFullSyncCompleted(): Boolean
    fun isSelneDorOngoing(): Boolean
    fun setMelreRioFinished()
    fun setMelreRioOngoing()
    fun setEndRouteJustificationOngoing()
    fun isEndRouteJustificationOngoing(): Boolean
    fun setEndRouteJustificationFinished()
    fun isWelcomeMessageShown(): Boolean
    fun saveInstabugWelcomeMessage()
    /**
     * The string getters return a nullable String, so callers must handle null. The setters take a
     * non-null String.
     */
    fun getLastSyncDateTime(): String?
    fun setLastSyncDateTime(dateTime: String)
    fun getMorningOverviewViewedDates(): String?
    fun setMorningOverviewViewedDates(stringDate: String)
    /**
     * The stored value is a plain String. Any format is up to the implementation and its callers.
     */
    fun getFlagsImportedDates(): String?
    fun setFlagsImportedDates(jsonDates: String)
}
