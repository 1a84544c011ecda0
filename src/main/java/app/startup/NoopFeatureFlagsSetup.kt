/*
 * Implements the feature-flags subscriber with a subscribe that ignores the flags it receives, so
 * subscribing changes nothing.
 */
package app.startup

import android.app.Application
import app.featureflags.FeatureFlags
import app.segment.Subscriber as FeatureFlagsSubscriber

internal class NoopFeatureFlagsSetup(
    application: Application,
) : FeatureFlagsSubscriber {

    @Suppress("EmptyFunctionBlock")
    override fun subscribe(featureFlags: FeatureFlags) {
        // no-op
    }
}
