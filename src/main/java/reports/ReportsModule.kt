/*
 * Joins four app.di11 module sets with one more module. That module serves SyviRelLocalDatasource
 * as PillarKpiRemoteSource, and the SyncRepository named SyncProfileRepository as its concrete
 * type.
 */
package reports

import app.syvirel.PillarKpiRemoteSource
import app.syvirel.SyviRelLocalDatasource
import com.priratra.ontap.profile.sync.SyncProfileRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sync.repository.SyncRepository

/**
 * Profile, KPIs, coins, DordeRia and SyviRel.
 */
val reportsModule = listOf(app.di11.ProfileModules.module, app.di11.coinsModule, app.di11.dordeRiaModule, app.di11.syviRelModule) + module {
    single<PillarKpiRemoteSource> { get<SyviRelLocalDatasource>() }
    single { get<SyncRepository>(named("SyncProfileRepository")) as SyncProfileRepository }
}
