/*
 * Reads the BDR task history group from the repository's local data source only, with no remote
 * call.
 */
package app.profile.usecases

import app.profile2.ProfileRepositoryImpl
import bdr2.BdrTaskHistoryGroupModel

class GetBdrProfileUseCaseImpl(
    private val repository: ProfileRepositoryImpl
) : GetBdrProfileUseCase {
    override suspend operator fun invoke(): BdrTaskHistoryGroupModel? {
        // A null result from the local source is returned to the caller unchanged.
        return repository.localDataSource.getTaskHistoryFromLocal()
    }
}
