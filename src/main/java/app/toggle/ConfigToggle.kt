/*
 * Exposes one read-only enabled state for configuration-driven toggles.
 */
package app.toggle

interface ConfigToggle {
    val isEnabled: Boolean
}
