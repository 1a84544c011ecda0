/*
 * Declares the Koin module for the profile area, binding use-case, repository, tracker and
 * ViewModel interfaces to their implementations. Most bindings are singles, built once per
 * container. ViewModels follow their owner's lifecycle, and the performance provider is a factory.
 * Constructor arguments come from get() and are resolved by type. Named qualifiers choose between
 * local and remote data sources and between bindings that share a type. The module must be loaded
 * into a Koin container started with an Android context, because the network monitor reads
 * androidContext().
 */
package app.di11

import app.analytics4.AnalyticsFactory
import app.analytics4.ServiceFactory
import app.analytics4.ServiceFactoryImpl
import org.koin.android.ext.koin.androidContext
import app.coroutine.NetworkStateMonitor
import kotlinx.coroutines.Dispatchers
import app.performance.PerformanceViewModel
import app.profile.ProfileViewModel
import app.profile.usecases.BdrTaskHistoryLastUpdateProvider
import app.profile.usecases.BdrTaskHistoryLastUpdateProviderImpl
import app.profile.usecases.GetAccountDetailsUseCase
import app.profile.usecases.GetAccountDetailsUseCaseImpl
import app.profile.usecases.GetAccountsUseCase
import app.profile.usecases.GetAccountsUseCaseImpl
import app.profile.usecases.GetBdrProfileUseCase
import app.profile.usecases.GetBdrProfileUseCaseImpl
import app.profile.usecases.GetCategoriesWithUserKpisUseCase
import app.profile.usecases.GetCategoriesWithUserKpisUseCaseImpl
import app.profile.usecases.GetUserKpisUseCase
import app.profile.usecases.GetUserKpisUseCaseImpl
import app.profile.usecases.ListRangeCopier
import app.profile.usecases.ListRangeCopierImpl
import app.dashboard2.SyviRelModel
import app.charts.KpiCategory as Category
import app.profile.usecases.PerformanceLastUpdateProvider
import app.profile.usecases.PerformanceLastUpdateProviderImpl
import app.profile.usecases.SaveProfileFieldUseCase
import app.profile.usecases.SaveProfileFieldUseCaseImpl
import app.profile.usecases.UpdateBdrProfilePhotoUseCase
import app.profile.usecases.UpdateBdrProfilePhotoUseCaseImpl
import app.tracking.ProfileEventTracker
import app.tracking.ProfileEvents
import app.tracking.TaskHistoryReporter
import app.tracking.TaskHistoryTracker
import com.priratra.ontap.profile.sync.SyncProfileRepository
import com.priratra.ontap.profile.sync.SyncSyviRelRepository
import di.DatabaseSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import sync.repository.SyncRepository
import evsatra.EvsaTraBottomSheetViewModel as EvsaTraViewModel
import kotlinx.coroutines.CoroutineScope

object ProfileModules {
    /**
     * Singles are built the first time they are requested, not when the module loads, so a missing
     * dependency only shows up at that first request.
     */
    val module = org.koin.dsl.module {
        single<BdrTaskHistoryLastUpdateProvider> { BdrTaskHistoryLastUpdateProviderImpl(get()) }
        // ListRangeCopier<Category> and ListRangeCopier<SyviRelModel> erase to the same class, so
        // these names are what keep the two bindings apart. Consumers must ask for them with the
        // same name.
        single<ListRangeCopier<Category>>(named("CategoryKpiModel")) { ListRangeCopierImpl() }
        single<ListRangeCopier<SyviRelModel>>(named("SyviRelModel")) { ListRangeCopierImpl() }

        single<GetUserKpisUseCase> { GetUserKpisUseCaseImpl(get()) }
        single<GetCategoriesWithUserKpisUseCase> { GetCategoriesWithUserKpisUseCaseImpl(get()) }

        // The data source type is bound more than once, so LOCAL_DATASOURCE selects the local one.
        // Without named(), the lookup would go to an unqualified binding instead.
        single<GetAccountDetailsUseCase> { GetAccountDetailsUseCaseImpl(get(named(DatabaseSource.LOCAL_DATASOURCE))) }
        single<GetBdrProfileUseCase> { GetBdrProfileUseCaseImpl(get(named(DatabaseSource.LOCAL_DATASOURCE))) }
        single<GetAccountsUseCase> { GetAccountsUseCaseImpl(get()) }
        single<UpdateBdrProfilePhotoUseCase> {
            // Argument order matters here: the local source comes first, the remote source second,
            // and the third argument is resolved by type.
            UpdateBdrProfilePhotoUseCaseImpl(
                get(named(DatabaseSource.LOCAL_DATASOURCE)),
                get(named(DatabaseSource.REMOTE_DATASOURCE)),
                get()
            )
        }
        // One monitor per app, built from the Android context Koin was started with.
        single {
            NetworkStateMonitor(
                androidContext()
            )
        }
        // Both SyncRepository singles in this module are reachable only by name, so a plain
        // get<SyncRepository>() matches neither of them.
        single<SyncRepository>(named("SyncProfileRepository")) {
            // Of the seven arguments, the second and third are the qualified local and remote
            // sources, and the other five are resolved by type.
            SyncProfileRepository(
                get(),
                get(named(DatabaseSource.LOCAL_DATASOURCE)),
                get(named(DatabaseSource.REMOTE_DATASOURCE)),
                get(),
                get(),
                get(),
                get()
            )
        }
        single<SyncRepository>(named("SyncSyviRelRepository")) { SyncSyviRelRepository(get(), get()) }
        // The analytics argument comes from AnalyticsFactory.create, whose own input is resolved
        // from the container by its type.
        single<TaskHistoryReporter> { TaskHistoryTracker(AnalyticsFactory.create(get()), get()) }
        single<ProfileEvents> { ProfileEventTracker(AnalyticsFactory.create(get()), get()) }

        single<ServiceFactory> { ServiceFactoryImpl() }
        single<SaveProfileFieldUseCase> { SaveProfileFieldUseCaseImpl(get(named(DatabaseSource.REMOTE_DATASOURCE))) }
        // A new CoroutineScope on Dispatchers.IO is created for each ViewModel instance, so work
        // launched on it runs on the IO pool.
        viewModel {
            EvsaTraViewModel(
                get(),
                get(),
                get(),
                CoroutineScope(Dispatchers.IO)
            )
        }
        // Eighteen arguments are resolved by parameter type; each type needs exactly one unqualified
        // definition here.
        viewModel { ProfileViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // The definition is passed as an object rather than a lambda. It must match Koin's (Scope,
        // ParametersHolder) -> T shape, as this package's factory objects do.
        viewModel(definition = KpiViewModelDefinition)

        // Unlike the singles above, a factory builds a new PerformanceLastUpdateProviderImpl on
        // every request.
        factory<PerformanceLastUpdateProvider> {
            PerformanceLastUpdateProviderImpl(get())
        }
    }
}
