/*
 * Wraps FeatureFlags as a TaskFeatureGate; the class body adds no members.
 */
package sydevel

import app.featureflags.FeatureFlags

class TaskFeatureFlags(private val featureFlags: FeatureFlags) : TaskFeatureGate {

}
