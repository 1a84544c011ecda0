/*
 * Contract for checking whether offline mode is enabled.
 */
package app.offline.usecase

interface OfflineModeCheck {
    operator fun invoke(): Boolean
}
