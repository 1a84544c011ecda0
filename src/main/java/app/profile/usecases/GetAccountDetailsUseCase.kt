/*
 * Declares a suspending lookup of one account's BdrProfileModel by its account id.
 */
package app.profile.usecases

import bdr2.BdrProfileModel

interface GetAccountDetailsUseCase {
    suspend fun getAccountDetails(accountId: String): BdrProfileModel
}
