/*
 * Exposes a single read-only boolean that reports whether a toggle is on.
 */
package flags

interface ToggleFlag {
    val isEnabled: Boolean
}
