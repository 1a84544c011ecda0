package app.di6

import android.os.BatteryManager
import app.dalnozo.DalnoZoAnalytics
import app.dalnozo.DalnoZoViewModel
import app.coroutine.NetworkStateMonitor
import app.factory2.ComponentFactory
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import app.mimetype.MimeTypeResolver
import app.mimetype.DefaultMimeTypeResolver
import com.priratra.ontap.common.log.LoggerImpl
import app.monitoring.NewRelicMonitor
import app.monitoring2.Configurator
import app.monitoring2.TrackingMode
import app.offline.usecase.BitmapBase64Encoder
import app.offline.usecase.BitmapDecoder
import app.offline.usecase.BitmapLoader
import app.offline.usecase.BitmapResizer
import app.offline.usecase.CustomIntervalProvider
import app.offline.usecase.JustificationEndSetter
import app.offline.usecase.LastSyncDateTimeReader
import app.offline.usecase.MelreRioSetter
import app.offline.usecase.ProfileEnabledCheck
import app.offline.usecase.SyncTimestampUpdater
import app.offline.usecase.BitmapEncoder
import app.offline.usecase.BitmapTransform
import app.offline.usecase.BooleanCallback
import app.offline.usecase.BooleanProvider
import app.offline.usecase.DistanceCheck
import app.offline.usecase.DistanceChecker
import app.offline.usecase.FeatureToggle
import app.offline.usecase.GardeRexValidator
import app.offline.usecase.LastSyncDateProvider
import app.offline.usecase.MorningOverviewSaver
import app.offline.usecase.MorningOverviewViewedCheck
import app.offline.usecase.OfflineModeCheck
import app.offline.usecase.OfflineModeFlagCheck
import app.offline.usecase.OfflineSegmentEventsCheck
import app.offline.usecase.SetEndRouteOngoingFlagStatusUseCase
import app.offline.usecase.TimeProvider
import app.offline.usecase.ViewedDatesLoader
import app.offline.usecase.VoidAction
import app.offlinemode.OfflineModeEvents
import app.snackbar.StatusViewModel
import app.telemetry.NullTelemetry
import app.toggle.TelemetrySink
import app.ui.dispatch.ContentCardViewModel
import garderex.GardeRexDialogEvents
import garderex.GardeRexDialogTracker
import com.priratra.ontap.common.log.ILogger
import org.koin.core.qualifier.named
import java.time.Clock
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import app.refresh.BaseRefreshTokenViewModel
import org.koin.dsl.module
import tokens.TokenConfigA as MonitoringTokenConfig

/**
 * Each single is built lazily on first lookup and then shared by the container; each viewModel
 * entry gives every ViewModel owner its own instance.
 */
val appModule = module {
    // Bound under a qualifier, so a lookup of Configurator has to pass the same qualifier; a plain
    // get<Configurator>() does not match this definition.
    single<Configurator>(named(TrackingMode.PERFORMANCE)) {
        NewRelicMonitor(get())
    }
    single<MonitoringTokenConfig> {
        MonitoringTokenConfig()
    }
    single<TelemetrySink> {
        NullTelemetry()
    }
    single<NetworkStateMonitor> {
        // androidContext() resolves only if a context was supplied when Koin was started;
        // otherwise the lookup throws.
        NetworkStateMonitor(androidContext())
    }
    single<MimeTypeResolver> {
        DefaultMimeTypeResolver()
    }
    single<TimeProvider> {
        CustomIntervalProvider(get())
    }
    single<ILogger> { LoggerImpl() }
    // Clock.systemDefaultZone() fixes the zone when it is called, so a later device time-zone
    // change is not reflected in this shared clock.
    single<Clock> {
        Clock.systemDefaultZone()
    }
    single<GardeRexDialogTracker> {
        // Runs once, because the definition is a single.
        val eventBuilderProvider = PocsWithoutOrdersEventBuilderProvider.getInstance(androidContext())
        GardeRexDialogEvents(
            get<ComponentFactory>(),
            eventBuilderProvider,
        )
    }
    single<BatteryManager> {
        // The name string equals Context.BATTERY_SERVICE; the cast throws if the service lookup
        // returns null.
        androidContext().getSystemService("batterymanager") as BatteryManager
    }
    single<VoidAction> {
        SyncTimestampUpdater(get())
    }
    single<LastSyncDateProvider> { LastSyncDateTimeReader(get()) }
    single<ViewedDatesLoader> { SettingsRepositoryFactory(this, it) }
    single<MorningOverviewSaver> {
        StorageFactory(this, it)
    }
    single<MorningOverviewViewedCheck> {
        CacheRepositoryFactory(this, it)
    }
    single<GardeRexValidator> {
        ConfigRepositoryFactory(this, it)
    }
    single<DistanceCheck> {
        // get() resolves the constructor argument by its type, so that type needs exactly one
        // matching unqualified binding.
        DistanceChecker(get())
    }
    single<BooleanProvider> {
        OfflineSegmentEventsCheck(get())
    }
    single<OfflineModeCheck> {
        OfflineModeFlagCheck(get())
    }
    viewModel { BaseRefreshTokenViewModel(get(), get(), get(), get()) }
    single<BitmapDecoder> {
        BitmapLoader()
    }
    single<BitmapTransform> {
        BitmapResizer()
    }
    single<BitmapEncoder> {
        BitmapBase64Encoder()
    }
    single<FeatureToggle> {
        ProfileEnabledCheck(get())
    }
    single<BooleanCallback> {
        MelreRioSetter(get())
    }
    single<SetEndRouteOngoingFlagStatusUseCase> {
        JustificationEndSetter(get())
    }
    viewModel {
        ContentCardViewModel()
    }
    viewModel {
        StatusViewModel()
    }
    // Bound to the interface type, so callers must ask for OfflineModeEvents rather than the
    // implementing class.
    factory<OfflineModeEvents> {
        OfflineModeEventTrackerFactory(this, it)
    }
    factory<DalnoZoAnalytics> {
        DalnoZoAnalyticsFactory(this, it)
    }
    viewModel<DalnoZoViewModel> {
        ViewModelFactory(this, it)
    }
}
