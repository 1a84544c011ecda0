package app.di11

import app.profile.CoinsViewModel
import app.profile.usecases.GetProfileItemsUseCase
import app.profile.usecases.LastSyncTimeProvider
import app.tracking.CoinsEvents
import sync2.SyncManager

/**
 * Each call builds a new CoinsViewModel. The arguments must stay in constructor order, and
 * SyncManager is not declared in CoinsModuleDefinition.
 */
internal val FeedViewModelDefinition: Function2<qm0.i_2, nm0.a_2, CoinsViewModel> =
    { scope, parametersHolder ->

        CoinsViewModel(
            scope.a(null, GetProfileItemsUseCase::class, null),
            scope.a(null, LastSyncTimeProvider::class, null),
            scope.a(null, SyncManager::class, null),
            scope.a(null, CoinsEvents::class, null)
        )
    }
