package app.di11

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.profile.CoinsViewModel
import app.profile.usecases.GetProfileItemsUseCase
import app.profile.usecases.LastSyncTimeProvider
import app.tracking.CoinsEvents
import sync.repository.SyncRepository

/**
 * Declares four singletons and one Factory CoinsViewModel, all in the root scope.
 * GetProfileItemsUseCase and LastSyncTimeProvider are both built on CoinsRepository.
 */
internal object CoinsModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {

        module.single<GetProfileItemsUseCase>(definition = KpiRepositoryDefinition)

        module.single<LastSyncTimeProvider>(definition = CategoryRepositoryDefinition)

        // SyncRepository is bound here and twice more in DordeRiaModuleDefinition.
        // Only the string argument differs between these bindings, so each string must stay
        // unique.
        module.single<SyncRepository>(named("SyncCoinsRepository"), definition = SyncCoinsRepositoryDefinition)

        module.single<CoinsEvents>(definition = AnalyticsDefinition)

        // Declared as Factory, so it is never created at start. It needs the four bindings above
        // plus SyncManager.
        module.factory<CoinsViewModel>(definition = FeedViewModelDefinition)
    }
}
