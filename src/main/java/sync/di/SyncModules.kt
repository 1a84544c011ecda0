/*
 * Registers the sync feature's dependencies in one Koin module: the IO dispatcher, the work
 * scheduler, analytics, flags-imported tracking, notifications, the sync screen's ViewModel and a
 * set of SyncRepository implementations. Each repository is bound to the same SyncRepository
 * interface and told apart only by its string qualifier, so consumers must ask for one by that
 * exact name. Koin builds each definition when it is first requested, not when it is declared.
 * This means a binding may depend on one declared further down, such as the flags listener using
 * the use cases below it.
 */
package sync.di

import android.app.Application
import app.analytics4.AnalyticsFactory
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import app.notification.NotificationFactory
import app.notification.SyncNotificationFactory
import app.sync2.SyncBffTasksRepository
import app.sync2.SyncBffVisitRepository
import app.sync2.SyncEssentialRepository
import app.sync2.SyncNonEssentialRepository
import app.sync6.FlagsImportedAnalytics
import app.sync6.FlagsImportedAnalyticsImpl
import app.sync6.FlagsImportedEventManagerImpl
import app.sync6.FlagsImportedListener
import app.sync6.SyncAnalytics
import app.sync6.SyncAnalyticsImpl
import di.DatabaseSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import sync.FlagsLoader
import sync.LoadFlagsImportedDatesUseCase
import sync.SaveFlagsImportedDateUseCase
import sync.SaveFlagsImportedDateUseCaseImpl
import sync.ShouldSendFlagsImportedUseCase
import sync.ShouldSendFlagsImportedUseCaseImpl
import sync.repository.SyncRepository
import sync.repository.UserMetadataSyncRepository
import ontap.sync.retry.SyncViewModel
import sync2.SyncManager as SyncWorkScheduler
import sync3.SyncBffAccountFlagRepository
import sync3.SyncBffOrderRepository
import sync3.SyncBffMidaLinRepository
import sync3.SyncBffSyviRelRepository
import sync3.SelneDorSyncRepository
import app.taskhistory.SyncTaskHistoryRepository
import androidx.work.WorkManager as WorkController

val syncModule = module {
    // Callers must inject this with the same "DispatcherIO" qualifier. An unqualified
    // CoroutineDispatcher request does not match this binding.
    single<CoroutineDispatcher>(named("DispatcherIO")) { Dispatchers.IO }

    // As a factory, each request creates a new scheduler, but each one wraps the process-wide
    // WorkManager. This needs androidContext to have been set when Koin was started, or resolution
    // throws.
    factory { SyncWorkScheduler(WorkController.getInstance(androidContext())) }

    // The argument to create is resolved from the container by its parameter type, and the
    // resulting single instance is shared by every SyncAnalytics consumer.
    single<SyncAnalytics> { SyncAnalyticsImpl(AnalyticsFactory.create(get())) }
    single<FlagsImportedAnalytics> {
        // PocsWithoutOrdersEventBuilderProvider is only an import alias of AnalyticsFactory. The
        // analytics here therefore comes from a second create call on the same factory, separate
        // from the one made for SyncAnalytics.
        FlagsImportedAnalyticsImpl(
            routePlanningEventBuilderProvider = get(),
            analytics = PocsWithoutOrdersEventBuilderProvider.create(get())
        )
    }

    // One shared listener instance is built on first use from the analytics and the should-send
    // and save use cases. Its updateScope comes from a binding outside this module.
    single<FlagsImportedListener> {
        FlagsImportedEventManagerImpl(
            flagsImportedAnalytics = get(),
            shouldSendFlagsImportedUseCase = get(),
            saveFlagsImportedDateUseCase = get(),
            updateScope = get()
        )
    }

    single <NotificationFactory> { SyncNotificationFactory() }

    // The flags-imported dates loader is exposed under the FlagsLoader interface, so callers
    // depend on that interface rather than on the use case class.
    single<FlagsLoader> {
        LoadFlagsImportedDatesUseCase(
            commonRepository = get()
        )
    }

    single<SaveFlagsImportedDateUseCase> {
        SaveFlagsImportedDateUseCaseImpl(
            commonRepository = get(),
            loader = get(),
            authCache = get()
        )
    }

    single<ShouldSendFlagsImportedUseCase> {
        ShouldSendFlagsImportedUseCaseImpl(
            loader = get(),
            authCache = get()
        )
    }

    // The cast to Application only succeeds when Koin was started with the Application as its
    // Android context; otherwise it throws ClassCastException. Koin ties this instance to the
    // ViewModel lifecycle rather than keeping a single global copy.
    viewModel {
        SyncViewModel(
            application = androidContext() as Application,
            syncManager = get(),
            analyticsEvents = get(),
            saveLastSyncDateTimeUseCase = get(),
            saveSyncStageUseCase = get(),
            getSyncStageUseCase = get(),
            getCountryCodeUseCase = get(),
            removeFullSyncCompletedUseCase = get(),
            authManager = get(),
            featureFlags = get(),
            profileFabVisibilityFeatureFlag = get()
        )

    }

    // This is the first of several SyncRepository bindings. Reusing one of these qualifier strings
    // for another definition would clash with the existing binding.
    single<SyncRepository>(named("SyncUserMetadataRepository")) {
        UserMetadataSyncRepository(
            getUserMetadataUseCase = get(),
            saveUserMetadataUseCase = get()
        )
    }

    single<SyncRepository>(named("SyncEssentialRepository")) {
        SyncEssentialRepository(
            accountRepository = get(),
            bffRepository = get(),
            taskRepository = get(),
            taskPhotoRepository = get(),
            melreRioOptionRepository = get(),
            visitRepository = get(),
            flagsImportedEventManager = get(),
            sendRouteImportedAnalyticsUseCase = get()
        )
    }

    // This is the only dependency here that is resolved by qualifier. It asks for the profile
    // repository bound under DatabaseSource.LOCAL_DATASOURCE instead of any other profile binding.
    single<SyncRepository>(named("SyncNonEssentialRepository")) {
        SyncNonEssentialRepository(
            accountFlagRepository = get(),
            bffRepository = get(),
            categoryMidaLinDatasource = get(),
            endRouteRepository = get(),
            orderRepository = get(),
            profileRepository = get(named(DatabaseSource.LOCAL_DATASOURCE)),
            rewardsRepository = get(),
            taskHistoryDataSource = get(),
            taskOverviewDataSource = get(),
            ticketDatasource = get(),
            syviRelRepository = get(),
            selneDorRepository = get(),
            authCache = get(),
            flagsImportedEventManager = get(),
            getBdrName = get(),
            refreshBdrProfilePhoto = get(),
            updateBdrFirebase = get()
        )
    }

    single<SyncRepository>(named("SyncBffTasksRepository")) {
        SyncBffTasksRepository(
            bffRepository = get(),
            taskRepository = get(),
            melreRioRepository = get(),
            photoRepository = get(),
            networkHelper = get(),
            featureFlags = get(),
            encryptionFeatureFlag = get()
        )
    }

    single<SyncRepository>(named("SyncBffVisitRepository")) {
        SyncBffVisitRepository(
            bffRepository = get(),
            visitRepository = get()
        )
    }

    single<SyncRepository>(named("SyncBffAccountFlagRepository")) {
        SyncBffAccountFlagRepository(
            bffRepository = get(),
            accountFlagRepository = get(),
            authCache = get(),
            flagsImportedEventManager = get()
        )
    }

    single<SyncRepository>(named("SyncBffMidaLinRepository")) {
        SyncBffMidaLinRepository(
            bffRepository = get(),
            categoryMidaLinDatasource = get()
        )
    }

    single<SyncRepository>(named("SyncBffOrderRepository")) {
        SyncBffOrderRepository(
            bffRepository = get(),
            orderRepository = get(),
            authCache = get()
        )
    }

    single<SyncRepository>(named("SyncBffSyviRelRepository")) {
        SyncBffSyviRelRepository(
            bffRepository = get(),
            syviRelRepository = get()
        )
    }

    // The qualifier name differs from the class name SelneDorSyncRepository, so lookups must use
    // "SyncBffSelneDorRepository".
    single<SyncRepository>(named("SyncBffSelneDorRepository")) {
        SelneDorSyncRepository(
            bffRepository = get(),
            selneDorRepository = get()
        )
    }

    // ManagedEntities syncs the task history down under this tag.
    single<SyncRepository>(named("SyncTaskHistoryRepository")) {
        // These positional get() calls are each resolved by the type of the matching constructor
        // parameter, in order.
        SyncTaskHistoryRepository(get(), get())
    }
}
