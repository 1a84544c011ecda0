/*
 * Minimal contract for a boolean on/off check.
 */
package app.featureflags3

interface FeatureEnabledCheck {
    fun isEnabled(): Boolean
}
