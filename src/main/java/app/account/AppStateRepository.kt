/*
 * Exposes app-state flags and stored date strings through the SyncPreferences interface by
 * forwarding every call unchanged to the injected SyncPrefs. It keeps no state of its own, so
 * every read and write goes straight to that datasource, and persistence, defaults and empty
 * values are whatever SyncPrefs provides.
 */
package app.account

import app.prefs.SyncPrefs
import app.prefs4.SyncPreferences

class AppStateRepository(
    private val commonLocalDatasource: SyncPrefs,
) : SyncPreferences {
    override fun getFlagsImportedDates() = commonLocalDatasource.getFlagsImportedDates()
    /**
     * The dates arrive already serialized as a JSON string; this layer neither validates nor
     * parses it.
     */
    override fun setFlagsImportedDates(jsonDates: String) = commonLocalDatasource.setFlagsImportedDates(jsonDates)

    override fun getMorningOverviewViewedDates() = commonLocalDatasource.getMorningOverviewViewedDates()
    override fun setMorningOverviewViewedDates(stringDate: String) = commonLocalDatasource.setMorningOverviewViewedDates(stringDate)

    override fun setMelreRioOngoing() = commonLocalDatasource.setMelreRioOngoing()
    override fun isSelneDorOngoing(): Boolean = commonLocalDatasource.isSelneDorOngoing()

    override fun setMelreRioFinished() = commonLocalDatasource.setMelreRioFinished()
    override fun setEndRouteJustificationOngoing() = commonLocalDatasource.setEndRouteJustificationOngoing()

    override fun isEndRouteJustificationOngoing(): Boolean = commonLocalDatasource.isEndRouteJustificationOngoing()

    override fun setEndRouteJustificationFinished() = commonLocalDatasource.setEndRouteJustificationFinished()

    override fun isFullSyncCompleted(): Boolean = commonLocalDatasource.isFullSyncCompleted()

    /**
     * Full-sync completion is a parameterless marker: setFullSyncCompleted raises it,
     * removeFullSyncCompleted clears it and isFullSyncCompleted reads it.
     */
    override fun setFullSyncCompleted() = commonLocalDatasource.setFullSyncCompleted()

    /**
     * The last sync time is passed and returned as a plain string, so callers must agree on its
     * format.
     */
    override fun setLastSyncDateTime(dateTime: String) = commonLocalDatasource.setLastSyncDateTime(dateTime)

    override fun getLastSyncDateTime() = commonLocalDatasource.getLastSyncDateTime()

    override fun removeFullSyncCompleted() = commonLocalDatasource.removeFullSyncCompleted()

    override fun saveInstabugWelcomeMessage() = commonLocalDatasource.saveInstabugWelcomeMessage()

    override fun isWelcomeMessageShown(): Boolean = commonLocalDatasource.isWelcomeMessageShown()
}
