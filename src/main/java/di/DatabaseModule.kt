/*
 * Registers the app's Room-style database and its DAOs with Koin so callers can inject them. The
 * database is built once, and every DAO entry asks the container for that same AppDatabase. Koin
 * creates singles only when first requested, so the order of these declarations does not matter.
 */
package di

import com.priratra.ontap.datasource.common.database.AppDatabase
import com.priratra.ontap.datasource.common.database.AppDatabaseFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import app.prefs3.DataSourcePrefs

object DatabaseModule {

    /**
     * Resolving anything here needs androidContext() to have been set when Koin was started.
     */
    val module = module {
        singleInjection()
    }

    // Registers the database, its preferences and every DAO as singletons.
    private fun Module.singleInjection() {
        // Both get() arguments take their types from build's parameters, so those types must be
        // registered in a loaded module, or the first database lookup fails.
        single { AppDatabaseFactory.build(androidContext(), get(), get()) }
        single { DataSourcePrefs(androidContext()) }
        // Koin keys each single by its type, so each DAO type is registered only once.
        single { get<AppDatabase>().accountDao() }
        single { get<AppDatabase>().visitDao() }
        single { get<AppDatabase>().taskDao() }
        single { get<AppDatabase>().melreRioDao() }
        single { get<AppDatabase>().melreRioOptionDao() }
        single { get<AppDatabase>().taskImageDao() }
        single { get<AppDatabase>().syviRelDao() }
        single { get<AppDatabase>().subTaskDao() }
        single { get<AppDatabase>().selneDorDao() }
        single { get<AppDatabase>().ordersDao() }
        single { get<AppDatabase>().bdrProfileDao() }
        single { get<AppDatabase>().sollaLioDao() }
        single { get<AppDatabase>().sharedDao() }
        single { get<AppDatabase>().ticketDao() }
        single { get<AppDatabase>().responseCategoryMidaLinDao() }
        single { get<AppDatabase>().endRouteDao() }
        single { get<AppDatabase>().taskHistoryDao() }
        single { get<AppDatabase>().bdrTaskHistoryDao() }
        single { get<AppDatabase>().taskOverviewDao() }
        single { get<AppDatabase>().photoSubTaskDao() }
        single { get<AppDatabase>().rewardsDao() }
        single { get<AppDatabase>().coinsDao() }
        single { get<AppDatabase>().dordeRiaDao() }
        single { get<AppDatabase>().kpiTypeDao() }
        single { get<AppDatabase>().flexibleKpisDao() }
        single { get<AppDatabase>().coverageTaskDao() }
        single { get<AppDatabase>().revenueChartDao() }
    }
}
