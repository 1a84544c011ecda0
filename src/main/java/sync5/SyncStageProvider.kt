/*
 * Reads the saved sync stage from AuthRepository each time it is invoked.
 */
package sync5

import repository.AuthRepository

class SyncStageProvider(private val authRepository: AuthRepository) : SyncStageSupplier {
    override fun invoke(): String {
        return authRepository.getSyncStage()
    }
}
