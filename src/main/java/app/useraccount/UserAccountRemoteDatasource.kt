/*
 * Fetches the user's accounts from the remote API and converts the response body into the account
 * model.
 */
package app.useraccount

import app.account2.UserAccountDto
import app.account2.toModel
import app.account.model.UserAccountModel as UserAccount
import useraccounts.UserAccountsApi

/**
 * Remote datasource for user accounts
 */
class UserAccountRemoteDatasource(private val userAccountClient: UserAccountsApi) {

    /**
     * Get the user account details
     */
    suspend fun getAccounts(): UserAccount {

        val userAccounts = userAccountClient.getUserAccounts()

        // The cast throws if the body is null or not a UserAccountDto.
        val accountDTO = userAccounts.body() as UserAccountDto
        return accountDTO.toModel()
    }

}
