/*
 * Builds a LoadMorningOverviewViewedDatesUseCase over the scope's SyncPreferences, and ignores the
 * parameters.
 */
package app.di6

import app.offline.usecase.LoadMorningOverviewViewedDatesUseCase
import app.prefs4.SyncPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * SyncPreferences is passed as the commonRepository argument.
 */
internal val SettingsRepositoryFactory: (Scope, ParametersHolder) -> LoadMorningOverviewViewedDatesUseCase =
    { s, _ ->
        LoadMorningOverviewViewedDatesUseCase(
            commonRepository = s.get<SyncPreferences>(),
        )
    }
