package app.di8

import android.webkit.CookieManager
import auth.AuthClient
import auth.AuthProvider
import auth.AuthProviderImpl
import auth.GlobalAuthClient
import auth.OnTapAuthClient
import authactions.AuthManagerImpl
import authactions.AuthManagerUseCase
import authactions.AuthNoArgAction
import auth.cache.AuthCache
import app.auth2.AuthManager
import app.auth2.AuthManagerApi
import app.auth3.AuthViewModel
import app.auth3.CountryCodeViewModel
import app.authcache.AuthTokenProvider as AuthCacheReader
import app.authcache.IAuthCache as AuthCacheUpdater
import app.device.DeviceInfoCollector
import app.coroutine.NetworkStateMonitor
import app.offline.usecase.BooleanProvider
import app.offline.usecase.NoArgAction
import app.offline.usecase.OfflineModeCheck
import app.offline.usecase.OfflineModeFlagCheck
import app.offline.usecase.OfflineSegmentEventsCheck
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.binds
import org.koin.dsl.module
import playback.PlaybackControl
import player.PlaybackControlImpl
import app.tokenrefresh.TokenScheduler
import app.tokenrefresh.TokenSchedulerImpl
import tokens.TokenConfigA
import auth.worker.WorkerManager
import auth.worker.WorkerManagerImpl

object AppModules {
    private val coreModule = module {
        single {
            // Each get() resolves by the constructor parameter's type, so every type must be
            // declared in a loaded module.
            AuthManager(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        } binds arrayOf(AuthManagerApi::class)

        single<AuthProvider> {
            AuthProviderImpl(
                get(),
                get()
            )
        }

        single {
            TokenConfigA()
        }
    }

    private val deviceModule = module {
        factory<AuthManagerUseCase> { AuthManagerImpl(get()) }
        factory<NoArgAction> { AuthNoArgAction(get()) }

        single<BooleanProvider> {
            OfflineSegmentEventsCheck(get())
        }

        single<OfflineModeCheck> {
            OfflineModeFlagCheck(get())
        }
    }

    private val apiModule = module {
        // A factory, not viewModel, so each injection gets a new AuthViewModel that is not kept
        // across configuration changes.
        factory { AuthViewModel() }

        // One instance serves both AuthCacheReader and AuthCacheUpdater, so writes through the
        // updater are seen by readers.
        single {
            AuthCache(get(), get())
        } binds arrayOf(AuthCacheReader::class, AuthCacheUpdater::class)

        single {
            NetworkStateMonitor(androidContext())
        }

        single {
            DeviceInfoCollector(androidContext(), get(), get())
        }

        factory<PlaybackControl> { PlaybackControlImpl(get()) }

        // A factory calls getInstance on every injection, but CookieManager returns one
        // process-wide instance.
        factory {
            CookieManager.getInstance()
        }
    }

    private val viewModelModule = module {
        viewModel { CountryCodeViewModel(androidApplication(), get()) }
    }

    private val authModule = module {
        single<TokenScheduler> {
            TokenSchedulerImpl(
                androidContext(),
            )
        }

        single<WorkerManager> {
            WorkerManagerImpl(
                get(),
                get(),
                get(),
                get()
            )
        }
    }

    val sessionModule = module {
        single<AuthClient> {
            OnTapAuthClient(androidApplication(), get())
        }
    }
    /**
     * Also binds AuthClient, but it is not in modules, so OnTapAuthClient from sessionModule is
     * what gets resolved unless this module is loaded separately.
     */
    val storageModule = module {
        single<AuthClient> {
            GlobalAuthClient(androidApplication(), get())
        }
    }

    /**
     * Koin creates singles on first request, so the order of this list does not decide creation
     * order across modules.
     */
    val modules = listOf(
        coreModule,
        deviceModule,
        apiModule,
        viewModelModule,
        authModule,
        sessionModule
    )
}
