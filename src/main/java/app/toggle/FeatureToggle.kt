/*
 * Exposes one read-only enabled state for feature-driven toggles.
 */
package app.toggle

interface FeatureToggle {
    val isEnabled: Boolean
}
