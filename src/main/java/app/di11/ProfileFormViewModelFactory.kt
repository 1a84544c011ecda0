package app.di11

import app.featureflags.FeatureFlags
import app.profile.DordeRiaViewModel
import app.profile.usecases.GetBdrTasksUseCase
import app.profile.usecases.GetPendingItemsUseCase
import app.profile.usecases.DordeRiaLastUpdateProvider
import app.tracking.DordeRiaEvents
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync2.SyncManager

object ProfileFormViewModelFactory : (@JvmSuppressWildcards Scope, @JvmSuppressWildcards ParametersHolder) -> @JvmSuppressWildcards DordeRiaViewModel {
    /**
     * Each lookup throws if its definition is missing, so nothing is built until all six resolve.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DordeRiaViewModel {
        // Dependencies are resolved in this order before being passed to the constructor
        val getBdrTasksUseCase = scope.get<GetBdrTasksUseCase>()
        val syncManager = scope.get<SyncManager>()
        val getPendingItemsUseCase = scope.get<GetPendingItemsUseCase>()
        val lastUpdateProvider = scope.get<DordeRiaLastUpdateProvider>()
        val events = scope.get<DordeRiaEvents>()
        val featureFlags = scope.get<FeatureFlags>()
        // Constructor order differs from resolution order: the provider goes third, syncManager
        // fourth; keep each argument matched to its parameter.
        return DordeRiaViewModel(
            getBdrTasksUseCase,
            getPendingItemsUseCase,
            lastUpdateProvider,
            syncManager,
            events,
            featureFlags
        )
    }
}
