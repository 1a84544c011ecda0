/*
 * Clears the stored sync stage through AuthRepository whenever it is invoked.
 */
package sync5

import repository.AuthRepository

class ClearSyncStageAction(private val authRepository: AuthRepository) : ClearSyncStageCallback {
    override fun invoke() {
        authRepository.clearSyncStage()
    }
}
