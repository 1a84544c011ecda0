/*
 * Exposes one read-only boolean that tells whether something is enabled.
 */
package flags

interface BooleanFlag {
    val isEnabled: Boolean
}
