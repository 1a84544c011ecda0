/*
 * Declares creating a visit of a given type for an account, returned as a Result.
 */
package app.visit.repository

import app.visit2.VisitType
import app.visit2.ZalbeRenModel
import com.priratra.ontap.datasource.account.model.AccountModel

interface ZalbeRenRepository {
    suspend fun createVisit(account: AccountModel,visitType: VisitType, isBff: Boolean): Result<ZalbeRenModel>
}
