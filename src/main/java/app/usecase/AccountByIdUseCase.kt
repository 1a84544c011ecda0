/*
 * Suspending lookup of one account by a nullable id, which may return null.
 */
package app.usecase

import com.priratra.ontap.datasource.account.model.AccountModel

interface AccountByIdUseCase {
    suspend fun getAccountById(accountId: String?): AccountModel?
}
