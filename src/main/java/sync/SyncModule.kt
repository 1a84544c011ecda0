/*
 * Builds the sync dependency list from two module lists declared elsewhere, followed by one module
 * declared here. Every repository binding in that module has the same type, SyncRepository, so
 * only its string qualifier tells them apart, and a lookup must pass exactly the same name. The
 * other bindings give SyncManager its WorkManager and expose the sync-stage and full-sync
 * contracts, each by casting what a provider function returns to the interface callers ask for.
 */
package sync

import app.di10.SyncMelreRioOptionRepositoryDefinition
import app.di10.SyncMelreRioRepositoryDefinition
import app.di10.SyncTaskPhotosRepositoryDefinition
import app.di10.SyncTasksRepositoryDefinition
import app.di5.AccountFlagSyncRepositoryFactory
import app.di5.SyncAccountRepositoryFactory
import app.di5.SyncCategoryMidaLinRepositoryFactory
import app.di5.SyncFlexibleKpisRepositoryFactory
import app.di5.SyncRevenueChartRepositoryFactory
import app.di5.SyncRewardsRepositoryFactory
import app.sync4.FullSyncCheck
import app.sync4.FullSyncMark
import app.sync4.FullSyncReset
import di4.ProvideClearSyncStageAction
import di4.ProvideFullSyncCompletedCheck
import di4.ProvideFullSyncCompletedReset
import di4.ProvideSyncStageProvider
import di4.ProvideSyncStageSaver
import di4.ProvideWalletRepository
import androidx.work.WorkManager
import com.priratra.ontap.orders.sync.SyncOrderRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import sync2.SyncManager
import org.koin.dsl.module
import sync.repository.SyncRepository
import sync5.ClearSyncStageCallback
import sync5.SyncStageSupplier
import sync5.SyncStageWriter
import com.priratra.ontap.galribex.sync.usecase.GetAccountIdFromTodayVisitsUseCase
import com.priratra.ontap.galribex.sync.usecase.IGetAccountIdFromTodayVisitsUseCase

/**
 * Sync: the sync modules, the SyncRepository of each entity, named by the tag SyncExecutor looks up,
 * and the SyncManager that runs a sync as work.
 */
val syncModule = listOf(sync.di.syncModule, app.sync.syncModule) + module {
    // The definition object is itself the creation function, so Koin calls it with the scope and
    // the parameters of the first lookup.
    single<SyncRepository>(named("SyncMelreRioOptionRepository"), definition = SyncMelreRioOptionRepositoryDefinition)
    single<SyncRepository>(named("SyncMelreRioRepository"), definition = SyncMelreRioRepositoryDefinition)
    single<SyncRepository>(named("SyncTaskPhotosRepository"), definition = SyncTaskPhotosRepositoryDefinition)
    single<SyncRepository>(named("SyncTasksRepository"), definition = SyncTasksRepositoryDefinition)
    // These factory functions receive the scope and parameters explicitly. Because the binding is
    // single, any parameters passed to later lookups are ignored once the instance exists.
    single<SyncRepository>(named("SyncAccountFlagRepository")) { AccountFlagSyncRepositoryFactory(this, it) }
    single<SyncRepository>(named("SyncAccountRepository")) { SyncAccountRepositoryFactory(this, it) }
    single<SyncRepository>(named("SyncMidaLinRepository")) { SyncCategoryMidaLinRepositoryFactory(this, it) }
    single<SyncRepository>(named("SyncFlexibleKpisRepository")) { SyncFlexibleKpisRepositoryFactory(this, it) }
    single<SyncRepository>(named("SyncRevenueChartRepository")) { SyncRevenueChartRepositoryFactory(this, it) }
    single<SyncRepository>(named("SyncRewardsRepository")) { SyncRewardsRepositoryFactory(this, it) }
    // Both constructor arguments are resolved by type from this container.
    single<SyncRepository>(named("SyncOrderRepository")) { SyncOrderRepository(get(), get()) }
    // Resolving this needs an Android context given to Koin at start. The one SyncManager wraps
    // the process-wide WorkManager instance.
    single { SyncManager(WorkManager.getInstance(androidContext())) }
    single<IGetAccountIdFromTodayVisitsUseCase> { GetAccountIdFromTodayVisitsUseCase(get()) }
    // Each provider result is cast to the bound interface, so a result that does not implement it
    // throws ClassCastException on the first lookup, not when the module loads.
    single<ClearSyncStageCallback> { ProvideClearSyncStageAction(this, it) as ClearSyncStageCallback }
    single<FullSyncCheck> { ProvideFullSyncCompletedCheck(this, it) as FullSyncCheck }
    single<FullSyncReset> { ProvideFullSyncCompletedReset(this, it) as FullSyncReset }
    single<SyncStageSupplier> { ProvideSyncStageProvider(this, it) as SyncStageSupplier }
    single<SyncStageWriter> { ProvideSyncStageSaver(this, it) as SyncStageWriter }
    single<FullSyncMark> { ProvideWalletRepository(this, it) as FullSyncMark }
}
