/*
 * Creates a visit remotely, through the bff data source when isBff is set and otherwise the plain
 * remote one. It then stores a successful result's visit model locally and returns the original
 * Result.
 */
package app.visit.repository

import app.visit.datasource.LocalVisitDatasource
import app.visit.datasource.RemoteVisitDatasource
import app.visit.datasource.VisitDatasource
import app.visit2.ZalbeRenModel
import app.visit2.VisitType
import com.priratra.ontap.datasource.account.model.AccountModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class ZalbeRenRepositoryImpl(
    private val remoteVisitDatasource: VisitDatasource,
    private val localVisitDatasource: LocalVisitDatasource,
    private val bffRemoteVisitDatasource: RemoteVisitDatasource,
    private val updateScope: CoroutineScope
) : ZalbeRenRepository {

    override suspend fun createVisit(account: AccountModel, visitType: VisitType, isBff: Boolean): Result<ZalbeRenModel> {

        val result = if(isBff){
            bffRemoteVisitDatasource.createZalbeRen(account, visitType)
        }else{
            remoteVisitDatasource.createZalbeRen(account, visitType)
        }
        val visitModel = result.getOrNull()
        visitModel?.run {
            // The local insert runs in updateScope's context and is awaited, so createVisit
            // returns only after it finishes. A failed Result skips the insert and is returned
            // unchanged.
            withContext(updateScope.coroutineContext) {
                localVisitDatasource.insert(listOf(visitModel.visitModel))
            }
        }
        return result
    }
}
