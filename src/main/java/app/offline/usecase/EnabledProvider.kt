/*
 * Contract that exposes a single boolean enabled check to implementers.
 */
package app.offline.usecase

interface EnabledProvider {
    fun isEnabled(): Boolean
}
