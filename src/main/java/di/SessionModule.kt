package di

import app.account.NotificationStorage
import app.account.NotificationStorageImpl
import app.prefs3.NotificationPrefs
import im0.c_2
import pm0.b_2
import qm0.i_2

internal object SessionModule {
    internal fun invoke(module: mm0.a_2) {
        // NotificationStorage is built from NotificationPrefs, which must resolve when this
        // definition runs.
        val sessionStoreDefinition: ((i_2, nm0.a_2) -> NotificationStorage) = { scope, params  ->
            NotificationStorageImpl(scope.a(null, NotificationPrefs::class, null))
        }
        val sessionStoreFactory = h6.a_2.a(im0.a_2(b_2.e, NotificationStorage::class, null, sessionStoreDefinition, c_2.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module.a) {
            module.c.add(sessionStoreFactory)
        }
    }
}
