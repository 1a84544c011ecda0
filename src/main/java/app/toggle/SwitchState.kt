/*
 * Exposes one read-only enabled state as a property.
 */
package app.toggle

interface SwitchState {
    val isEnabled: Boolean
}
