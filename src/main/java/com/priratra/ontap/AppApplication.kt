/*
 * Sets up process-wide services when the app starts and reacts to sign-in state and system clock
 * changes. Dependencies come from Koin lazily, on first use. onCreate initializes the auth manager
 * and analytics, then launches registerAuthFlows in the background. It adds a
 * foreground/background observer and registers the time-change receiver last. The auth receivers
 * and the time receiver hand their heavier work to the shared analyticScope.
 */
package com.priratra.ontap

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import auth.cache.AuthCache
import app.auth.AuthState
import app.auth.AuthToken
import app.auth2.AuthManagerApi
import app.features3.FeatureFlag
import app.features3.OfflineModeFlag
import app.featureflags.FeatureFlags
import app.main.logoutUser
import app.main.registerAuthFlows
import app.monitoring2.Configurator
import app.monitoring2.TrackingMode
import app.navigation2.MainNavigator as MainActivityService
import app.network4.SessionState
import app.segment.AnalyticsSession
import app.segment.Registrar
import actions.ActionRegistry
import actions.Enableable
import com.priratra.ontap.common.AppLifecycleObserver
import com.priratra.ontap.common.log.ILogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

/**
 * Also gives WorkManager its configuration through Configuration.Provider.
 */
open class AppApplication : Application(), Configuration.Provider {

    //Authentication related VARS
    internal val startupInitializer by lazy { getKoin().get<AuthManagerApi>() }
    /**
     * Each lazy lookup asks Koin only on first access, so the object graph must be available by
     * then.
     */
    internal val authState by lazy { getKoin().get<AuthCache>() }
    private val performanceTracker by lazy { getKoin().get<Configurator>(named(TrackingMode.PERFORMANCE)) }
    internal val mainActivityService by lazy { getKoin().get<MainActivityService>(named("MAIN_ACTIVITY")) }

    //Analytics related VARS
    internal val analyticsTracker by lazy { getKoin().get<AnalyticsSession>() }
    private val analyticsSession by lazy { getKoin().get<Registrar>() }
    /**
     * Shared background scope for the auth flows launched in onCreate, logouts and time-change
     * recording.
     */
    private val analyticScope = CoroutineScope(Dispatchers.Default + CoroutineName("AnalyticScope"))

    //auth flows related VARS
    private val logger by lazy { getKoin().get<ILogger>() }
    private val featureFlags by lazy { getKoin().get<FeatureFlags>() }
    private val deviceInfo by lazy { getKoin().get<SessionState>() }
    /**
     * Runs on the main thread and does nothing while the status is NotAuthenticated. A blank
     * userId skips binding the user to performance tracking, analytics, Crashlytics and logging,
     * but analytics is still initialized. For example, an empty userId leads only to
     * analyticsTracker.initialize().
     */
    internal val authInformationReceiver: suspend (AuthToken) -> Unit = { authToken ->
        withContext(Dispatchers.Main) {
            if (authState.authStatus != AuthState.NotAuthenticated) {
                val userId = authToken.userId
                if (!userId.isBlank()) {
                    performanceTracker.resolveKey(userId)
                    analyticsSession.attach(deviceInfo)
                    FirebaseCrashlytics.getInstance().setUserId(userId)
                    // Debug logging follows the LOG_DEBUG feature flag at the moment the token
                    // arrives.
                    logger.initFeatureFlag(featureFlags.isFeatureEnabled(FeatureFlag.LOG_DEBUG))
                }
                analyticsTracker.initialize()
            }
        }
    }
    /**
     * TokenExpired always logs out. NotAuthenticated logs out only when the offline refresh-token
     * flag is off. Other states are ignored. Logout is launched, so the caller is not suspended
     * while it runs.
     */
    internal val authStatusReceiver: suspend (AuthState) -> Unit = { state ->
        when (state) {
            AuthState.TokenExpired -> {
                analyticScope.launch(Dispatchers.Default) {
                    logoutUser(this@AppApplication, this@AppApplication)
                }
            }
            AuthState.NotAuthenticated -> {
                if (!featureFlags.isFeatureEnabled(OfflineModeFlag.OFFLINE_MODE_REFRESH_TOKEN)) {
                    analyticScope.launch(Dispatchers.Default) {
                        logoutUser(this@AppApplication, this@AppApplication)
                    }
                }
            }
            else -> {}
        }
    }

    //time sync settings fields
    private val actionRegistry by lazy { getKoin().get<ActionRegistry>() }
    /**
     * Lists the same three actions that the receiver's when branch handles.
     */
    private val timeChangeFilter = IntentFilter().apply {
        addAction(Intent.ACTION_TIMEZONE_CHANGED)
        addAction(Intent.ACTION_TIME_CHANGED)
        addAction(Intent.ACTION_DATE_CHANGED)
    }
    private val timeSyncSettings by lazy { getKoin().get<Enableable>() }
    private val timeChangedReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // The enabled check runs on the broadcast thread before any coroutine is started.
            if(timeSyncSettings.isEnabled()){
                analyticScope.launch {
                    when (intent.action) {
                        Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED -> {
                            // The when branch matched one of three non-null actions, so action is
                            // non-null here.
                            val action = intent.action!!
                            // Actions build up as one space-joined value. If the registry already
                            // holds X and a time change arrives, it stores "X" plus a space plus
                            // that action.
                            val registeredActions = actionRegistry.getRegisteredActions()
                            if (registeredActions.isEmpty()) {
                                actionRegistry.registerAction(action)
                            } else {
                                actionRegistry.registerAction("${registeredActions} ${action}")
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * WorkManager logs only at INFO level and above.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()
    }

    /**
     * Auth is initialized before analytics. Auth flows are registered asynchronously, so onCreate
     * returns before they are in place.
     */
    override fun onCreate() {
        super.onCreate()
        startupInitializer.initialize()
        //initializing analytics
        analyticsTracker.initialize()
        //register auth releted flows
        analyticScope.launch { registerAuthFlows(this@AppApplication) }
        //registering an observer to track foreground and background transition
        val appLifecycleObserver = AppLifecycleObserver(analyticsTracker)
        // The observer receives analyticsTracker, so app foreground and background transitions
        // reach analytics.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        //register the time change receiver
        registerReceiver(timeChangedReceiver,timeChangeFilter)
    }

    companion object {
        var initialized = false
    }
}
