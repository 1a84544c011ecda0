package app.di11

import app.profile.CoinsViewModel
import app.profile.usecases.GetProfileItemsUseCase
import app.profile.usecases.LastSyncTimeProvider
import app.tracking.CoinsEvents
import sync.repository.SyncRepository

/**
 * Declares four singletons and one Factory CoinsViewModel, all in the root scope.
 * GetProfileItemsUseCase and LastSyncTimeProvider are both built on CoinsRepository.
 */
internal object CoinsModuleDefinition : (mm0.a_2) -> Unit {
    override fun invoke(module: mm0.a_2) {

        val rootScopeQualifier = pm0.b_2.e

        val profileItemsDefinition = im0.a_2(
            rootScopeQualifier,
            GetProfileItemsUseCase::class,
            null,
            KpiRepositoryDefinition,
            im0.c_2.Singleton
        )

        val profileItemsFactory = h6.a_2.a(profileItemsDefinition, module)
        // Singletons are also kept as eager instances when the module is created at start
        if (module.a) {
            module.c.add(profileItemsFactory)
        }

        val lastSyncTimeDefinition = im0.a_2(
            rootScopeQualifier,
            LastSyncTimeProvider::class,
            null,
            CategoryRepositoryDefinition,
            im0.c_2.Singleton
        )

        val lastSyncTimeFactory = h6.a_2.a(lastSyncTimeDefinition, module)
        if (module.a) {
            module.c.add(lastSyncTimeFactory)
        }

        // SyncRepository is bound here and twice more in DordeRiaModuleDefinition.
        // Only the string argument differs between these bindings, so each string must stay
        // unique.
        val syncCoinsDefinition = im0.a_2(
            rootScopeQualifier,
            SyncRepository::class,
            com.google.gson.internal.g_2.h("SyncCoinsRepository"),
            SyncCoinsRepositoryDefinition,
            im0.c_2.Singleton
        )

        val syncCoinsFactory = h6.a_2.a(syncCoinsDefinition, module)
        if (module.a) {
            module.c.add(syncCoinsFactory)
        }

        val coinsEventsDefinition = im0.a_2(
            rootScopeQualifier,
            CoinsEvents::class,
            null,
            AnalyticsDefinition,
            im0.c_2.Singleton
        )

        val coinsEventsFactory = h6.a_2.a(coinsEventsDefinition, module)
        if (module.a) {
            module.c.add(coinsEventsFactory)
        }

        // Declared as Factory and only passed to e00.p_2.b, so it is never added to module.c. It
        // needs the four bindings above plus SyncManager.
        val coinsViewModelDefinition = im0.a_2(
            rootScopeQualifier,
            CoinsViewModel::class,
            null,
            FeedViewModelDefinition,
            im0.c_2.Factory
        )

        e00.p_2.b(coinsViewModelDefinition, module)
    }
}
