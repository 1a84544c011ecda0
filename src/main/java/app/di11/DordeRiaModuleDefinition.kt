package app.di11

import app.profile.DordeRiaViewModel
import app.profile.usecases.GetPendingItemsUseCase
import app.profile.usecases.GetBdrTasksUseCase
import app.profile.usecases.DordeRiaLastUpdateProvider
import app.tracking.DordeRiaEvents
import sync.repository.SyncRepository

/**
 * Five singletons and one Factory view model, all in the root scope. Every singleton follows the
 * same three steps: declare it, pass it to h6.a_2.a with the module, then add the result to
 * module.c when module.a is set. Keep these steps for any new singleton.
 */
internal object DordeRiaModuleDefinition : (mm0.a_2) -> Unit {
    override fun invoke(module: mm0.a_2) {

        val rootScopeQualifier = pm0.b_2.e

        val bdrTasksDefinition = im0.a_2(
            rootScopeQualifier,
            GetBdrTasksUseCase::class,
            null,
            ConfigRepositoryDefinition,
            im0.c_2.Singleton
        )

        val bdrTasksFactory = h6.a_2.a(bdrTasksDefinition, module)
        // Singletons are also kept as eager instances when the module is created at start
        if (module.a) {
            module.c.add(bdrTasksFactory)
        }

        // This module holds two SyncRepository bindings and CoinsModuleDefinition holds a third.
        // Only the string argument tells them apart, so each string must stay unique.
        val syncDordeRiaDefinition = im0.a_2(
            rootScopeQualifier,
            SyncRepository::class,
            com.google.gson.internal.g_2.h("SyncDordeRiaRepository"),
            SyncDordeRiaRepositoryDefinition,
            im0.c_2.Singleton
        )

        val syncDordeRiaFactory = h6.a_2.a(syncDordeRiaDefinition, module)
        if (module.a) {
            module.c.add(syncDordeRiaFactory)
        }

        // Shares the SyncRepository type with the binding above, so the string is the only key
        // field that differs.
        val syncKpiTypeDefinition = im0.a_2(
            rootScopeQualifier,
            SyncRepository::class,
            com.google.gson.internal.g_2.h("SyncKpiTypeRepository"),
            SyncKpiTypeRepositoryDefinition,
            im0.c_2.Singleton
        )

        val syncKpiTypeFactory = h6.a_2.a(syncKpiTypeDefinition, module)
        if (module.a) {
            module.c.add(syncKpiTypeFactory)
        }

        val lastUpdateDefinition = im0.a_2(
            rootScopeQualifier,
            DordeRiaLastUpdateProvider::class,
            null,
            JobRepositoryFactory,
            im0.c_2.Singleton
        )

        val lastUpdateFactory = h6.a_2.a(lastUpdateDefinition, module)
        if (module.a) {
            module.c.add(lastUpdateFactory)
        }

        val pendingItemsDefinition = im0.a_2(
            rootScopeQualifier,
            GetPendingItemsUseCase::class,
            null,
            GroupRepositoryFactory,
            im0.c_2.Singleton
        )

        val pendingItemsFactory = h6.a_2.a(pendingItemsDefinition, module)
        if (module.a) {
            module.c.add(pendingItemsFactory)
        }

        val eventsDefinition = im0.a_2(
            rootScopeQualifier,
            DordeRiaEvents::class,
            null,
            AnalyticsFactory,
            im0.c_2.Singleton
        )

        val eventsFactory = h6.a_2.a(eventsDefinition, module)
        if (module.a) {
            module.c.add(eventsFactory)
        }

        // Declared as Factory and only passed to e00.p_2.b, so it is never added to module.c.
        val viewModelDefinition = im0.a_2(
            rootScopeQualifier,
            DordeRiaViewModel::class,
            null,
            ProfileFormViewModelFactory,
            im0.c_2.Factory
        )

        e00.p_2.b(viewModelDefinition, module)
    }
}
