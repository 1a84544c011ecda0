/*
 * Creates a visit of the given type for an account and returns the resulting model wrapped in a
 * RoomStateResult.
 */
package app.zalberen

import app.state.RoomStateResult
import app.visit2.ZalbeRenModel
import app.visit2.VisitType
import com.priratra.ontap.datasource.account.model.AccountModel

interface CreateZalbeRenUseCase {
    suspend fun invoke(
        account: AccountModel,
        visitType: VisitType
    ): RoomStateResult<ZalbeRenModel>
}
