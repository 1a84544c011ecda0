/*
 * Exercises syncAndRetryIfFails with a BackoffStrategy over a Retrofit DeliveryApi. Its OkHttp
 * interceptor answers every request with one fixed status and an empty JSON object, counting the
 * calls. A 500 is retried until four calls in total, then returned as PillarsState.Error holding
 * the HttpException, which SyncErrorMapper maps to UNKNOWN. A 503 is sent once and maps to
 * SERVER_UNAVAILABLE.
 */
package ontap.sync.retry

import app.api.DeliveryApi
import app.sync.error.SyncError
import app.sync.error.SyncErrorMapper
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pillars.PillarsState
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The retry every sync repository runs its backend calls under. */
@RunWith(RobolectricTestRunner::class)
class SyncStrategyTest {

    /**
     * Incremented for each request the interceptor answers; a new test instance per test starts it
     * at zero.
     */
    private var calls = 0

    /** The accounts service answers every request with this status. */
    private fun accountsAnswering(code: Int): DeliveryApi {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            calls++
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("status $code")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The interceptor answers before any connection, so the localhost base URL is never
        // reached.
        return Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(DeliveryApi::class.java)
    }

    private fun syncAgainst(code: Int): PillarsState {
        val api = accountsAnswering(code)
        // A 1 ms backoff keeps the retries from slowing the test.
        return runBlocking { syncAndRetryIfFails("SyncAccountRepository", BackoffStrategy(delayMillis = 1)) { api.getAccounts("") } }
    }

    @Test
    fun aServerErrorIsTriedAgainThreeTimesThenReportedAsAnUnknownSyncError() {
        val state = syncAgainst(500)

        // Four calls: the first attempt plus three retries.
        assertEquals(4, calls)
        val error = (state as PillarsState.Error).throwable
        assertEquals(500, (error as HttpException).code())
        assertEquals(SyncError.UNKNOWN, SyncErrorMapper.map(error))
    }

    @Test
    fun anUnavailableServiceIsNotTriedAgain() {
        val state = syncAgainst(503)

        // One call: a 503 ends the sync without retrying.
        assertEquals(1, calls)
        assertTrue(state is PillarsState.Error)
        assertEquals(SyncError.SERVER_UNAVAILABLE, SyncErrorMapper.map((state as PillarsState.Error).throwable))
    }
}
