package di

import app.prefs.SharedPrefsDelegate
import app.prefs.SyncPrefs
import app.prefs4.SyncPreferences
import app.prefs3.AppPreferences
import app.account.AppStateRepository
import im0.c_2
import pm0.b_2
import qm0.i_2

internal object CacheModule {
    internal fun invoke(module: mm0.a_2) {
        val cacheStoreDefinition: ((i_2, nm0.a_2) -> SyncPrefs) = { scope, params ->
            SharedPrefsDelegate(scope.a(null, AppPreferences::class, null))
        }
        val cacheStoreFactory = h6.a_2.a(im0.a_2(b_2.e, SyncPrefs::class, null, cacheStoreDefinition, c_2.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module.a) {
            module.c.add(cacheStoreFactory)
        }

        // SyncPreferences is built on the SyncPrefs binding above, so AppPreferences must resolve
        // for either one to be created.
        val cacheServiceDefinition: ((i_2, nm0.a_2) -> SyncPreferences) = { scope, params ->
            AppStateRepository(scope.a(null, SyncPrefs::class, null))
        }
        val cacheServiceFactory = h6.a_2.a(im0.a_2(b_2.e, SyncPreferences::class, null, cacheServiceDefinition, c_2.Singleton), module)
        // Same queueing rule as the first binding.
        if (module.a) {
            module.c.add(cacheServiceFactory)
        }
    }
}
