package di

import app.flags.FlagProvider
import app.session.SharedLocalFlagAdapter
import app.session.SuspendBooleanAction
import rx.factory.ObservableBuilder
import shared.SharedFlagDelegate
import shared.SharedFlagSource

/**
 * Declares a flag source and a boolean action that wraps it.
 */
object CatalogModule : (mm0.a_2) -> Unit {
    override fun invoke(registry: mm0.a_2) {
        val root = pm0.b_2.e
        val singleton = im0.c_2.Singleton
        val flagSource = ObservableBuilder.create(
            im0.a_2<SharedFlagSource>(root, SharedFlagSource::class, null, CatalogItemFactory, singleton),
            registry
        )
        // Definitions of a module created at start are queued for eager creation
        val eagerInstances = registry.c
        val createdAtStart = registry.a
        if (createdAtStart) {
            eagerInstances.add(flagSource)
        }
        val booleanAction = ObservableBuilder.create(
            im0.a_2<SuspendBooleanAction>(root, SuspendBooleanAction::class, null, CatalogServiceFactory, singleton),
            registry
        )
        if (createdAtStart) {
            eagerInstances.add(booleanAction)
        }
    }

    object CatalogItemFactory : Function2<qm0.i_2, nm0.a_2, SharedFlagSource> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): SharedFlagSource {
            return SharedFlagDelegate(scope.a(null, FlagProvider::class, null))
        }
    }

    /**
     * Its only input is the SharedFlagSource declared above, which in turn is built from
     * FlagProvider.
     */
    object CatalogServiceFactory : Function2<qm0.i_2, nm0.a_2, SuspendBooleanAction> {
        override fun invoke(scope: qm0.i_2, params:  nm0.a_2): SuspendBooleanAction {
            return SharedLocalFlagAdapter(scope.a(null, SharedFlagSource::class, null))
        }
    }
}
