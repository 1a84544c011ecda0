/*
 * Fetches a single account through the repository's multi-id lookup, wrapping the id in a
 * one-element list.
 */
package app.usecase

import account.AccountRepository
import com.priratra.ontap.common.log.Logger
import com.priratra.ontap.datasource.account.model.AccountModel
import java.util.Collections

class AccountByIdUseCaseImpl(
    private val accountRepository: AccountRepository
) : AccountByIdUseCase {

    override suspend fun getAccountById(accountId: String?): AccountModel? {
        // A null id skips the repository entirely. Otherwise the result is the first returned
        // account, or null when none came back.
        val account = accountId?.let {
            accountRepository.getAccountsByIds(
                null,
                Collections.singletonList(it)
            ).firstOrNull()
        }

        // The error is logged both for a null id and for an id that matched no account.
        if (account == null) {
            Logger.e(TAG, "Id is null")
        }

        return account
    }

    private companion object {
        private const val TAG = "GetAccountByIdUseCaseImpl"
    }
}
