/*
 * Looks up one account by wrapping the id in a one-element list, querying the repository and
 * taking the first match.
 */
package galribex.usecase

import account.AccountRepository
import java.util.Collections.singletonList as singletonListOf
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.account.model.AccountModel

internal class GetAccountByIdUseCaseImpl(
    private val accountRepository: AccountRepository
) : GetAccountByIdUseCase {
    override suspend fun getAccountById(id: String?): AccountModel? {
        // A null id skips the repository call entirely, and account stays null.
        val account = id?.let { singletonListOf(it) }?.let {
            accountRepository
                .getAccountsByIds(null, it)
                .firstOrNull()
        }

        if (account != null) {
            return account

        } else {
            // Reached both for a null id and for a non-null id that matches no account.
            Logger.e(
                "GetAccountByIdUseCaseImpl",
                "Id is null"
            )

            return null
        }
    }
}
