/*
 * Fetches account flags from the sync service, sending the cached auth token and today's date.
 * getByAccountId sends a one-element JSON array holding the account id, and it wraps API and
 * network errors in a failed Result. getAll asks for every flag and lets any exception reach the
 * caller.
 */
package datasource.sollalio

import auth.cache.AuthCache
import account.flag2.AccountFlagModel
import app.accountflag.toModel
import app.flags.api.FlagsSyncService
import kotlin.collections.listOf as singletonListOf
import network.retrofit.callbacks.ApiException
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Instrumented
class AccountFlagRemoteDatasource(
    private val accountFlagClient: FlagsSyncService,
    private val authCache: AuthCache,
) : AccountFlagRemoteDatasourceApi {
    override suspend fun getByAccountId(accountId: String): Result<List<AccountFlagModel>> {
        return try {
            val token = authCache.tokenId
            val date = LocalDate.now()
            // The pattern gives a zero-padded year-month-day string, so the month of March is
            // written as 03.
            val dateStr = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(date)
            val list = singletonListOf(accountId)
            // Encodes the id as a JSON array string, so the id abc becomes ["abc"].
            val jsonList: String = GsonInstrumentation.toJson(GsonBuilder().serializeNulls().create(), list)
            val response = accountFlagClient.syncFlagsWithAccount(token, dateStr, jsonList)
            return Result.success(response.map { it.toModel() })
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

    override suspend fun getAll(): List<AccountFlagModel> {
        val token = authCache.tokenId
        val date = LocalDate.now()
        val dateStr = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(date)
        return accountFlagClient.syncFlags(token, dateStr).map { it.toModel() }
    }
}
