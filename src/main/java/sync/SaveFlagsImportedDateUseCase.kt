/*
 * Suspending action, called like a function, that returns nothing.
 */
package sync

interface SaveFlagsImportedDateUseCase {
    suspend operator fun invoke()
}
