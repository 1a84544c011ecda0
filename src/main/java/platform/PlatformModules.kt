package platform

import app.root.DeviceRootChecker
import app.root.NegatedSecurityCheck
import app.root.RootDetector
import app.root.SecurityCheck
import app.segment.Subscriber
import app.startup.NoopFeatureFlagsSetup
import com.priratra.ontap.instabug.listener.InstabugReportCreationListener
import instabug.InstabugInitializer
import instabug.InstabugManager
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Feature flags and platform settings; the Instabug set-up, the leak watcher's subscriber and the
 * device security check (root detection) that the start and the screens use.
 */
val platformModules = listOf(
    app.di9.AppModules.appModule,
    module {
        single<InstabugManager> { InstabugInitializer(get(), get(), androidApplication(), get(), get()) }
        single<Subscriber> { NoopFeatureFlagsSetup(androidApplication()) }
        factory<RootDetector> { DeviceRootChecker(androidContext(), get()) }
        factory<SecurityCheck> { NegatedSecurityCheck(get()) }
        single { InstabugReportCreationListener(get()) }
    },
)
