/*
 * Exposes a single suspending check that returns whether it is enabled.
 */
package app.flags

interface FlagProvider {

    suspend fun isEnabled(): Boolean
}
