/*
 * Declares a suspend lookup of one account by a nullable id.
 */
package galribex.usecase

import com.priratra.ontap.datasource.account.model.AccountModel

interface GetAccountByIdUseCase {
    suspend fun getAccountById(id: String?): AccountModel?
}
