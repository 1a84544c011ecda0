package binders

import app.featureflags.FeatureFlags
import app.segment.Subscriber

/**
 * Built by LeakCanaryInitializer at start: subscribes the watcher to the feature flags.
 */
internal class LeakCanaryBinder(
    subscriber: Subscriber,
    featureFlags: FeatureFlags,
) {

    init {
        subscriber.subscribe(featureFlags)
    }
}
