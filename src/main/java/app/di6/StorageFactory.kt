/*
 * Builds a MorningOverviewViewedDateSaver from the scope's SyncPreferences and ViewedDatesLoader
 * bindings, and ignores the parameters.
 */
package app.di6

import app.offline.usecase.MorningOverviewViewedDateSaver
import app.offline.usecase.ViewedDatesLoader
import app.prefs4.SyncPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both bindings must exist in the scope when this runs.
 */
internal val StorageFactory: (Scope, ParametersHolder) -> MorningOverviewViewedDateSaver =
    { s, _ ->
        MorningOverviewViewedDateSaver(
            s.get<SyncPreferences>(),
            s.get<ViewedDatesLoader>(),
        )
    }
