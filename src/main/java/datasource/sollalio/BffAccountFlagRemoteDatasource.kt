/*
 * Fetches flags for one account from the not-on-sync flags service. The request carries the cached
 * token, the string from DateUtils.currentDateString and a one-element JSON array of the account
 * id. The flags in the response's data are mapped to models, and API, connection, timeout and
 * unknown-host errors become a failed Result.
 */
package datasource.sollalio

import androidx.room.DateUtils
import auth.cache.AuthCache
import account.flag2.AccountFlagModel
import app.accountflag.toModel
import app.flags.api.NotOnSyncFlagsService
import kotlin.collections.listOf as singletonListOf
import network.retrofit.callbacks.ApiException
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

@Instrumented
class BffAccountFlagRemoteDatasource(
    private val bffAccountFlagClient: NotOnSyncFlagsService,
    private val authCache: AuthCache,
) : BffAccountFlagRemoteDatasourceApi {
    override suspend fun getByAccountId(accountId: String): Result<List<AccountFlagModel>> {
        return try {
            val token = authCache.tokenId
            val dateStr = DateUtils.currentDateString()
            val list = singletonListOf(accountId)
            val jsonList: String = GsonInstrumentation.toJson(GsonBuilder().serializeNulls().create(), list)
            val response =
                bffAccountFlagClient.fetchNotOnSyncFlags(
                    token,
                    dateStr,
                    jsonList,
                    authCache.tokenId,
                    authCache.vendorId,
                )
            return Result.success(response.data.map { it.toModel() })
        } catch (e: ApiException) {
            Result.failure(e)
        } catch (e: ConnectException) {
            Result.failure(e)
        } catch (e: SocketTimeoutException) {
            Result.failure(e)
        } catch (e: UnknownHostException) {
            Result.failure(e)
        }
    }
}
