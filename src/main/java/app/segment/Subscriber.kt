package app.segment

import app.featureflags.FeatureFlags

interface Subscriber {

  fun subscribe(featureFlags: FeatureFlags)
}
