package app.di6

import android.os.BatteryManager
import androidx.compose.ui.platform.p0_2
import app.dalnozo.DalnoZoAnalytics
import app.dalnozo.DalnoZoViewModel
import app.coroutine.NetworkStateMonitor
import app.device.DeviceInfo
import app.factory2.ComponentFactory
import app.analytics4.AnalyticsFactory as PocsWithoutOrdersEventBuilderProvider
import app.mimetype.MimeTypeResolver
import app.monitoring.NewRelicMonitor
import app.monitoring2.Configurator
import app.monitoring2.TrackingMode
import app.offline.usecase.BitmapDecoder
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
import app.platform.PlatformHelper
import app.refresh.BaseRefreshTokenViewModel as DateOrTimeChangedViewModel
import app.snackbar.StatusViewModel
import app.telemetry.NullTelemetry
import app.toggle.TelemetrySink
import app.tracker.TrackerRepository
import app.tracker.TrackerViewModel
import app.ui.dispatch.ContentCardViewModel
import garderex.GardeRexDialogEvents
import garderex.GardeRexDialogTracker
import com.priratra.ontap.common.log.ILogger
import com.google.gson.internal.g_2
import java.time.Clock
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import tokens.TokenConfigA as MonitoringTokenConfig

/**
 * Each single is built lazily on first lookup and then shared by the container; each viewModel
 * entry gives every ViewModel owner its own instance.
 */
val appModule = module {
    // Bound under a qualifier, so a lookup of Configurator has to pass the same qualifier; a plain
    // get<Configurator>() does not match this definition.
    single<Configurator>(g_2.g(TrackingMode.PERFORMANCE)) {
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
    single<DeviceInfo> {
        DeviceDefinition()
    }
    single<MimeTypeResolver> {
        MimeTypeDefinition()
    }
    single<TimeProvider> {
        TimeProviderDefinition()
    }
    single<ILogger> { LoggerDefinition() }
    single<TrackerRepository> {
        TrackerRepositoryDefinition()
    }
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
    single<PlatformHelper> {
        p0_2()
    }
    single<BatteryManager> {
        // The name string equals Context.BATTERY_SERVICE; the cast throws if the service lookup
        // returns null.
        androidContext().getSystemService("batterymanager") as BatteryManager
    }
    single<VoidAction> {
        VoidActionDefinition()
    }
    single<LastSyncDateProvider> { LastSyncDateProviderDefinition() }
    single<ViewedDatesLoader> { SettingsRepositoryFactory() }
    single<MorningOverviewSaver> {
        StorageFactory()
    }
    single<MorningOverviewViewedCheck> {
        CacheRepositoryFactory()
    }
    single<GardeRexValidator> {
        ConfigRepositoryFactory()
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
    single<BitmapDecoder> {
        BitmapDecoderDefinition()
    }
    single<BitmapTransform> {
        BitmapTransformDefinition()
    }
    single<BitmapEncoder> {
        BitmapEncoderDefinition()
    }
    single<FeatureToggle> {
        FeatureToggleDefinition()
    }
    single<BooleanCallback> {
        BooleanCallbackDefinition()
    }
    single<SetEndRouteOngoingFlagStatusUseCase> {
        SetEndRouteDefinition()
    }
    viewModel {
        ContentCardViewModel()
    }
    viewModel {
        StatusViewModel()
    }
    viewModel {
        TrackerViewModel(get<TrackerRepository>())
    }
    viewModel {
        // All four arguments resolve by parameter type, so swapping constructor parameters of
        // different types needs no change here.
        DateOrTimeChangedViewModel(
            get(),
            get(),
            get(),
            get(),
        )
    }
    // Bound to the interface type, so callers must ask for OfflineModeEvents rather than the
    // implementing class.
    viewModel<OfflineModeEvents> {
        ComponentFactoryB()
    }
    viewModel<DalnoZoAnalytics> {
        ComponentFactoryC()
    }
    viewModel<DalnoZoViewModel> {
        ViewModelFactory()
    }
}
