/*
 * Tests CoinsRepositoryImpl.getCoinsFromRemote against two WalletApi setups. The first uses the
 * app's own OkHttp client and Koin base URL, aimed at a BackendStandIn. The second uses an
 * interceptor that answers every call with a fixed status and body. The local side is
 * NoLocalCoins, which stores nothing, so results come only from the remote source. Success yields
 * a Result holding coin models, and an HTTP error comes back as a failed Result instead of being
 * thrown.
 */
package coins

import api.wallet.WalletApi
import coins.datasource.CoinsLocalApi
import coins.datasource.CoinsRemoteDataSource
import coins3.CoinsModel
import coins3.DailyCoinsModel
import di.BaseUrlModuleDefinition
import di.DatabaseSource
import java.nio.file.Path
import network.client.DefaultOkHttpClientBuilderProvider
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import stubs.backend.BackendStandIn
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
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class CoinsRepositoryImplTest {

    /** The wallet service answers every request with this status and body. */
    private fun repository(code: Int, body: String): CoinsRepositoryImpl {
        // The interceptor builds the reply without calling chain.proceed, so no request leaves the
        // process and the base URL's host is never contacted.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("status $code")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The base URL ends in "/", as Retrofit's baseUrl requires.
        val api = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(WalletApi::class.java)
        return CoinsRepositoryImpl(CoinsRemoteDataSource(api), NoLocalCoins)
    }

    @Test
    fun walletFromTheBackendStandInBecomesCoinsWithItsDayBonusMultiplier() = runBlocking {
        // The app's own client and address, pointed at the stand-in by the backend.url setting.
        val backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
        System.setProperty("backend.url", backend.start(0))
        try {
            val client = DefaultOkHttpClientBuilderProvider().getOkHttpClientBuilder().build()
            // koinApplication makes an isolated Koin instance, not the global one, so nothing here
            // has to be stopped.
            val baseUrl = koinApplication { modules(module { BaseUrlModuleDefinition(this) }) }
                .koin.get<String>(named(DatabaseSource.BASE_URL))
            val api = Retrofit.Builder().baseUrl(baseUrl)
                .client(client).addConverterFactory(GsonConverterFactory.create()).build()
                .create(WalletApi::class.java)

            val coins = CoinsRepositoryImpl(CoinsRemoteDataSource(api), NoLocalCoins)
                .getCoinsFromRemote().getOrThrow().single()

            assertEquals("wallet-2026-12", coins.id)
            assertEquals(2, coins.multiplier)
            assertEquals(90, coins.monthlyCoins!!.totalCoinsEarned)
            assertEquals(listOf(DailyCoinsModel(14, 10, 10, false), DailyCoinsModel(15, 10, 0, true)), coins.dailyCoins)
        } finally {
            System.clearProperty("backend.url")
            backend.stop()
        }
    }

    @Test
    fun serviceErrorComesBackAsAFailedResult() = runBlocking {
        // The 500 reply with body "{}" is not thrown out of getCoinsFromRemote.
        val result = repository(500, "{}").getCoinsFromRemote()

        // The Result holds Retrofit's HttpException for the 500 reply.
        assertTrue(result.exceptionOrNull() is HttpException)
    }

    /**
     * Reads return an empty list, writes do nothing and the last update date is 0.
     */
    private object NoLocalCoins : CoinsLocalApi {
        override suspend fun get(): List<CoinsModel> = emptyList()
        override suspend fun deleteAndInsert(list: List<CoinsModel>) = Unit
        override fun getLastUpdateDate(): Long = 0
        override fun set(date: Long) = Unit
    }
}
