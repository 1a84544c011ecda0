/*
 * Reads the app's own process exit records from the Android system and registers one diagnostics
 * provider for each new exit reason. A stored time baseline in osExitInfoPrefs ensures each exit
 * is handled only once. The provider kind depends on the reason: user request, crash, native crash
 * or ANR, with a fallback for anything else. The lifecycle methods do nothing. The only other
 * behaviour is storing the data of a "featuresFetched" core event in the feature flags.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.support.v4.media.a_2
import app.anr.AnrProvider
import app.core.actions.AppContextProvider
import app.diagnostics.core.Module
import app.diagnostics.crash.CrashProvider
import app.diagnostics.di.DiagnosticsServiceLocator
import app.diagnostics.incident.FallbackProvider
import app.diagnostics.incident.ProviderContract
import app.sdk.events.SurveyEvent
import app.termination.UserRequestedExitProvider
import com.google.gson.internal.i_2

class ExitReasonCollector : Module {

    override fun collectExitReasons() {
        // If no application context is available, the whole collection is skipped silently.
        AppContextProvider.context?.let { context ->

            val prefs = DiagnosticsServiceLocator.osExitInfoPrefs

            fun collectExitReasons(): List<Int> = try {
                // ApplicationExitInfo only exists from API 30 (R), so older devices report no
                // reasons.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return emptyList()
                // The baseline is read once into a local value, so the check further down still
                // sees the old value after prefs is updated. For example, with a stored -1 and
                // exits at times 1500 and 1200, the baseline moves to 1500 but nothing is
                // reported. With a stored 1000, the same exits are reported as two reasons.
                val timeBaseline = prefs.timeBaseline
                val activityManager = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                // A null package name means the calling app, and pid 0 and max 0 request every
                // record. The system returns the records newest first, which is why the first
                // element supplies the new baseline.
                val exitInfos = activityManager.getHistoricalProcessExitReasons(null, 0, 0)
                    .filter { it.timestamp > timeBaseline }
                // Move the baseline to the newest exit; without one, a missing baseline starts now
                exitInfos.firstOrNull()?.timestamp?.let { timestamp ->
                    prefs.timeBaseline = timestamp
                } ?: prefs.run {
                    // Inside run, the name timeBaseline resolves to the local value rather than
                    // the prefs property. The baseline is reset to the current time only when no
                    // exit passed the filter and no baseline was stored.
                    takeIf { timeBaseline < 0 }?.also {
                        it.timeBaseline = System.currentTimeMillis()
                    }
                }
                // Exits are only reported once a baseline was stored before
                exitInfos.takeIf { timeBaseline >= 0 }
                    ?.map { it.reason }
                    ?: emptyList()
            } catch (t: Throwable) {
                // Any Throwable raised while reading prefs or querying the system is passed to
                // a_2.a together with an empty list and a message, and the call's result is cast
                // to the returned list.
                a_2.a(i_2.f(t), emptyList<Int>(), "Couldn't extract OS exit reasons", false) as List<Int>
            }

            // Reasons are not deduplicated, so two crash records produce two separate registered
            // providers.
            collectExitReasons().map { reason ->
                val providerFactory: ProviderContract.Factory = when (reason) {
                    ApplicationExitInfo.REASON_USER_REQUESTED -> UserRequestedExitProvider()
                    ApplicationExitInfo.REASON_CRASH -> CrashProvider()
                    // Native crashes are the only case that builds its factory through the
                    // locator's ndkProviderFactory instead of constructing it directly.
                    ApplicationExitInfo.REASON_CRASH_NATIVE -> DiagnosticsServiceLocator.ndkProviderFactory.create()
                    ApplicationExitInfo.REASON_ANR -> AnrProvider()
                    else -> FallbackProvider()
                }
                // Every provider built here is tagged with status "captured" and origin "os".
                ProviderContract(
                    providerFactory = providerFactory,
                    status = "captured",
                    origin = "os"
                )
            }.forEach { provider ->
                DiagnosticsServiceLocator.providerRegistry.register(provider)
            }
        }
    }

    /**
     * init, start, wake and stop are empty; all work happens in collectExitReasons and
     * onSdkCoreEvent.
     */
    override fun init(context: Context) {}

    override fun start() {}

    override fun wake(context: Context) {}

    override fun stop() {}

    override fun onSdkCoreEvent(sdkCoreEvent: SurveyEvent) {
        // Events with any name other than "featuresFetched" are ignored.
        when (sdkCoreEvent.name) {
            "featuresFetched" -> {
                val featureFlags = DiagnosticsServiceLocator.featureFlags
                featureFlags.featuresFetchedTag = sdkCoreEvent.data
            }
        }
    }
}
