/*
 * Remote contract for creating an unplanned visit for an account, with the created visit returned
 * inside a Result.
 */
package app.visit.datasource

import app.visit2.ZalbeRenModel
import app.visit2.VisitType
import com.priratra.ontap.datasource.account.model.AccountModel

interface RemoteVisitDatasource {

    suspend fun createZalbeRen(
        accountModel: AccountModel,
        type: VisitType,
    ): Result<ZalbeRenModel>
}
