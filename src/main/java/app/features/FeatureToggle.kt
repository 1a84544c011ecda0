/*
 * Exposes one read-only flag saying whether a feature is turned on.
 */
package app.features

interface FeatureToggle {
    val isEnabled: Boolean
}
