/*
 * Reports an enabled state through a function rather than a property.
 */
package app.toggle

interface ToggleState {
    fun isEnabled(): Boolean
}
