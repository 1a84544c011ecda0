/*
 * Declares a suspending call that returns the accounts as a list of AccountModel.
 */
package app.profile.usecases

import com.priratra.ontap.datasource.account.model.AccountModel

interface GetAccountsUseCase {
    suspend operator fun invoke(): List<AccountModel>
}
