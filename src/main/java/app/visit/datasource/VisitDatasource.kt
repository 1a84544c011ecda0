package app.visit.datasource

import app.visit2.ZalbeRenModel
import app.visit2.VisitModel
import app.visit2.VisitType
import com.priratra.ontap.datasource.account.model.AccountModel
import kotlinx.coroutines.flow.Flow

/**
 * createZalbeRen reports failures through Result; insert and getTodaysVisits deliver results
 * as flows.
 */
interface VisitDatasource {

    fun insert(visits: List<VisitModel>): Flow<List<VisitModel>>

    fun getTodaysVisits(): Flow<List<VisitModel>>

    suspend fun createZalbeRen(account: AccountModel, visitType: VisitType): Result<ZalbeRenModel>

}
