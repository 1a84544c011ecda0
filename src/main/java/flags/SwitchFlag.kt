/*
 * Exposes a single read-only enabled state for a switchable feature.
 */
package flags

interface SwitchFlag {
    val isEnabled: Boolean
}
