/*
 * Builds the intent that opens the home screen. It opens the bottom navigation home when that
 * configuration flag is on and the visit screen otherwise.
 */
package app.offline.usecase

import android.content.Context
import android.content.Intent
import app.featureflags.FeatureFlags
import app.features3.ConfigGateFlag
import com.priratra.ontap.home.BottomNavBarHomeActivity
import com.priratra.ontap.visit.activity.VisitActivity

class IntentFactory(
    private val featureFlags: FeatureFlags
) : IntentProvider {
    override fun createIntent(context: Context): Intent {
        // The flag is read on every call, so a change takes effect on the next intent that is
        // built.
        return if (featureFlags.isFeatureEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)) {
            BottomNavBarHomeActivity.Launcher.createIntent(context)
        } else {
            VisitActivity.VisitActivityIntents.createIntent(context, null)
        }
    }
}
