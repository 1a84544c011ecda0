package platform

import com.priratra.ontap.instabug.listener.InstabugReportCreationListener
import instabug.InstabugInitializer
import instabug.InstabugManager
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Feature flags and platform settings, and the Instabug set-up that the start and the screens use.
 */
val platformModules = listOf(
    app.di9.AppModules.appModule,
    module { single<InstabugManager> { InstabugInitializer(get(), get(), androidApplication(), get(), get()) } },
    module { single { InstabugReportCreationListener(get()) } },
)
