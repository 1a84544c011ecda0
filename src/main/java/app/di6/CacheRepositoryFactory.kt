/*
 * Creates a ShouldShowMorningOverviewUseCase from the ViewedDatesLoader and LastSyncDateProvider
 * bindings in the scope, and ignores the parameters.
 */
package app.di6

import app.offline.usecase.LastSyncDateProvider
import app.offline.usecase.ShouldShowMorningOverviewUseCase
import app.offline.usecase.ViewedDatesLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both inputs must be bound in the scope when this runs.
 */
internal val CacheRepositoryFactory: (Scope, ParametersHolder) -> ShouldShowMorningOverviewUseCase =
    { s, _ ->
        ShouldShowMorningOverviewUseCase(
            s.get<ViewedDatesLoader>(),
            s.get<LastSyncDateProvider>(),
        )
    }
