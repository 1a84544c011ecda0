/*
 * Creates an unplanned visit through the remote API and returns it as a Result. The type is
 * checked first. The account is then turned into a request dated today and sent with the cached
 * token and vendor id. The response is mapped back into a model using that same date.
 */
package app.visit.datasource

import app.visit.toZalbeRenModel
import app.visit2.ZalbeRenModel
import app.visit2.VisitType
import app.visits.ZalbeRenApi
import auth.cache.AuthCache
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.toZalbeRenRequestDto
import network.retrofit.callbacks.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.LocalDate

class BffRemoteVisitDatasourceImpl(
    private val client: ZalbeRenApi,
    private val authCache: AuthCache,
) : RemoteVisitDatasource {

    override suspend fun createZalbeRen(
        accountModel: AccountModel,
        visitType: VisitType
    ): Result<ZalbeRenModel> {
        // This check sits outside runCatching, so a type not in UNPLANNED_GROUP throws
        // IllegalArgumentException straight to the caller instead of becoming a failed Result.
        if (!VisitType.UNPLANNED_GROUP.contains(visitType)) {
            throw IllegalArgumentException("Can't create Unplanned visit with type = $visitType")
        }
        // runCatching catches every throwable, but the fold below rethrows all except the four
        // listed types, so cancellation and unexpected errors still reach the caller.
        return runCatching {
            // Read once so the request and the returned model carry the same date, even if the
            // call runs past midnight.
            val today = LocalDate.now()
            val request = accountModel.toZalbeRenRequestDto(
                visitType,
                today
            )
            val response = client.createZalbeRen(
                bdrId = authCache.token(),
                vendorId = authCache.getVendorId(),
                visit = request
            )
            return@runCatching response.toZalbeRenModel(
                bdrId = authCache.token(),
                accountModel = accountModel,
                visitType = visitType,
                visitDate = today
            )
        }.fold(
            onSuccess = { Result.success(it) },
            onFailure = {
                // Network and API errors become a failed result; anything else propagates.
                when (it) {
                    is ApiException,
                    is ConnectException,
                    is SocketTimeoutException,
                    is UnknownHostException,
                    -> return Result.failure(it)
                    else -> throw it
                }
            }
        )
    }
}
