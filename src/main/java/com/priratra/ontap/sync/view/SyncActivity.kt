/*
 * Runs the sync screen. It inflates and checks the layout, then closes at once if it was
 * relaunched with a success status. Otherwise it adds two extras to its own launching intent if
 * they are missing: the notification contents for the ongoing, success and failure states, and a
 * navigation target to MainActivity. The sync is started through the injected navigator in that
 * second step. Both extras are on the intent before the fragment transaction is committed.
 */
package com.priratra.ontap.sync.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.priratra.ontap.MainActivity
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.TraceMachine
import navigation.NavigationTarget
import app.notification.SyncNotificationContent
import app.notification.SyncNotificationIntent
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import app.navigation2.MainNavigator as SyncService

@Instrumented
class SyncActivity : AppCompatActivity() {

    /**
     * The navigator is imported under the alias SyncService and resolved from Koin by the
     * "MAIN_ACTIVITY" qualifier on first access.
     */
    private val syncService: SyncService by inject(named("MAIN_ACTIVITY"))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts here, so every return from onCreate must call TraceMachine.exitMethod, as
        // both the early return and the final line do.
        TraceMachine.startTracing("SyncActivity")
        TraceMachine.enterMethod(null, "SyncActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_sync, null, false)
        // The layout must contain the container that hosts the sync fragment
        if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.framelayout_sync) == null) {
            // Throws before setContentView, so a layout without the container never becomes
            // visible.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.framelayout_sync)
            )
        }
        // The root of activity_sync must be a CoordinatorLayout, or this cast throws
        // ClassCastException.
        setContentView(view as CoordinatorLayout)

        val intentFromSyncService = intent
        // The success notification below relaunches this activity with SUCCESS, so tapping it only
        // closes the screen. ERROR and SYNCING fall through to the normal setup.
        if (intentFromSyncService.getStringExtra("SYNC_STATUS_KEY") == "SUCCESS") {
            finish()
            TraceMachine.exitMethod()
            return
        }
        // Builds the notification contents only when the intent has none. Each state gets its own
        // intent back to this activity, differing only in the status extra.
        if (!intentFromSyncService.hasExtra("SYNC_NOTIFICATION_INTENT")) {
            val ongoingIntent = SyncLauncher
                .createIntent(context = this)
                .apply { putExtra("SYNC_STATUS_KEY", "SYNCING") }
            val ongoingContent = SyncNotificationContent(
                intent = ongoingIntent,
                title = getString(R.string.sync_notification_title_ongoing),
                message = null
            )
            val successIntent = SyncLauncher
                .createIntent(context = this)
                .apply { putExtra("SYNC_STATUS_KEY", "SUCCESS") }
            val successContent = SyncNotificationContent(
                intent = successIntent,
                title = getString(R.string.sync_notification_title_success),
                message = null
            )
            val errorIntent = SyncLauncher
                .createIntent(context = this)
                .apply { putExtra("SYNC_STATUS_KEY", "ERROR") }
            val errorContent = SyncNotificationContent(
                intent = errorIntent,
                title = getString(R.string.sync_notification_title_failure),
                message = null
            )
            val syncNotificationIntent = SyncNotificationIntent(
                ongoingSync = ongoingContent,
                successSync = successContent,
                failedSync = errorContent
            )
            intentFromSyncService.putExtra("SYNC_NOTIFICATION_INTENT", syncNotificationIntent)
        }

        // The target stored at the end of this block makes the check false next time, so the sync
        // is started only once per intent.
        if (!intentFromSyncService.hasExtra("EXTRA_SYNC_CONFIG_KEY")) {
            syncService.sync()
            val syncTarget = NavigationTarget(
                false,
                Intent(this, MainActivity::class.java),
                false
            )

            intentFromSyncService.putExtra("EXTRA_SYNC_CONFIG_KEY", syncTarget)
        }

        // A fragment already present under the tag, for example after recreation, is put back
        // instead of a fresh SyncFragment.
        val existingFragment =
            supportFragmentManager.findFragmentByTag("SYNC_FRAGMENT_TAG")
        supportFragmentManager.commit {
            replace(
                R.id.framelayout_sync,
                existingFragment ?: SyncFragment(),
                "SYNC_FRAGMENT_TAG"
            )
        }
        TraceMachine.exitMethod()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onStart() {
        super.onStart()
        // Reports visibility to the New Relic agent's state monitor, paired with activityStopped
        // in onStop.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    public override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    /**
     * Builds an explicit intent with no extras. Callers add the status themselves.
     */
    object SyncLauncher {
        fun createIntent(context: Context): Intent =
            Intent(context, SyncActivity::class.java)
    }

}
