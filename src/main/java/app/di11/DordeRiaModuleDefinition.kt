package app.di11

import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.profile.DordeRiaViewModel
import app.profile.usecases.GetPendingItemsUseCase
import app.profile.usecases.GetBdrTasksUseCase
import app.profile.usecases.DordeRiaLastUpdateProvider
import app.tracking.DordeRiaEvents
import sync.repository.SyncRepository

/**
 * Five singletons and one Factory view model, all in the root scope; each singleton is also
 * created at start when the module is.
 */
internal object DordeRiaModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {

        module.single<GetBdrTasksUseCase>(definition = ConfigRepositoryDefinition)

        // This module holds two SyncRepository bindings and CoinsModuleDefinition holds a third.
        // Only the string argument tells them apart, so each string must stay unique.
        module.single<SyncRepository>(named("SyncDordeRiaRepository"), definition = SyncDordeRiaRepositoryDefinition)

        // Shares the SyncRepository type with the binding above, so the string is the only key
        // field that differs.
        module.single<SyncRepository>(named("SyncKpiTypeRepository"), definition = SyncKpiTypeRepositoryDefinition)

        module.single<DordeRiaLastUpdateProvider>(definition = JobRepositoryFactory)

        module.single<GetPendingItemsUseCase>(definition = GroupRepositoryFactory)

        module.single<DordeRiaEvents>(definition = DordeRiaTrackerFactory)

        // Declared as Factory, so it is never created at start.
        module.factory<DordeRiaViewModel>(definition = ProfileFormViewModelFactory)
    }
}
