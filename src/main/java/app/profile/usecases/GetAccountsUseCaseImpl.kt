/*
 * Lists accounts by querying the account DAO held by AccountRepository.
 */
package app.profile.usecases

import account.AccountRepository
import com.priratra.ontap.datasource.account.model.AccountModel

class GetAccountsUseCaseImpl(
    private val accountRepository: AccountRepository
) : GetAccountsUseCase {

    override suspend operator fun invoke(): List<AccountModel> {
        // The DAO query sets the order by name, and nothing is filtered here.
        return accountRepository.accountDao.getAllOrderedByName()
    }
}
