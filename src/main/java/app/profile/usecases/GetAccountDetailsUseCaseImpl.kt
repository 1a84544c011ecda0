/*
 * Fetches a BdrProfileModel by passing the account id straight to
 * ProfileRepositoryImpl.getProfile.
 */
package app.profile.usecases

import app.profile2.ProfileRepositoryImpl
import bdr2.BdrProfileModel

class GetAccountDetailsUseCaseImpl(
    private val repository: ProfileRepositoryImpl
) : GetAccountDetailsUseCase {
    override suspend fun getAccountDetails(accountId: String): BdrProfileModel =
        repository.getProfile(accountId)
}
