/*
 * Koin definition that builds CoinsViewModel from four dependencies resolved in the current scope,
 * passed in constructor order.
 */
package app.di11

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.profile.CoinsViewModel
import app.profile.usecases.GetProfileItemsUseCase
import app.profile.usecases.LastSyncTimeProvider
import app.tracking.CoinsEvents
import sync2.SyncManager

/**
 * Registered with factory in CoinsModuleDefinition, so every request runs this lambda again and
 * yields a new CoinsViewModel; parametersHolder is not read.
 */
internal val FeedViewModelDefinition: Function2<Scope, ParametersHolder, CoinsViewModel> =
    { scope, parametersHolder ->

        CoinsViewModel(
            scope.get<GetProfileItemsUseCase>(),
            scope.get<LastSyncTimeProvider>(),
            scope.get<SyncManager>(),
            scope.get<CoinsEvents>()
        )
    }
