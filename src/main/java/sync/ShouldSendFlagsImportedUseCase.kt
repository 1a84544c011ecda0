/*
 * Suspending check, called like a function, that returns whether to send.
 */
package sync

interface ShouldSendFlagsImportedUseCase {
    suspend operator fun invoke(): Boolean
}
