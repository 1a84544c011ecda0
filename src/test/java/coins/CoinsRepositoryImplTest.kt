package coins

import api.wallet.WalletApi
import coins.datasource.CoinsLocalApi
import coins.datasource.CoinsRemoteDataSource
import coins3.CoinsModel
import coins3.DailyCoinsModel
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

    private val requestedPaths = mutableListOf<String>()

    /** The wallet service answers every request with this status and body. */
    private fun repository(code: Int, body: String): CoinsRepositoryImpl {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requestedPaths += chain.request().url.encodedPath
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("status $code")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val api = Retrofit.Builder().baseUrl("http://localhost/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(WalletApi::class.java)
        return CoinsRepositoryImpl(CoinsRemoteDataSource(api), NoLocalCoins)
    }

    @Test
    fun walletFromTheServiceBecomesCoinsWithItsDayBonusMultiplier() = runBlocking {
        val wallet = """[{"id":null,"period":"2026-11","bdrId":"bdr-1","vendorId":"v-1","maxCoins":300,
            "totalCoinsEarned":null,"bonusDayMultiplier":3,
            "monthlyCoins":{"maxCoins":300,"totalCoinsEarned":120},
            "dailyCoins":[{"day":2,"maxCoins":10,"totalCoinsEarned":null,"bonus":true}]}]"""

        val coins = repository(200, wallet).getCoinsFromRemote().getOrThrow().single()

        assertEquals(listOf("/v1/bees-force-coins-service/wallet"), requestedPaths)
        assertEquals("", coins.id)
        assertEquals(3, coins.multiplier)
        assertEquals(0, coins.totalCoinsEarned)
        assertEquals(120, coins.monthlyCoins!!.totalCoinsEarned)
        assertEquals(listOf(DailyCoinsModel(2, 10, 0, true)), coins.dailyCoins)
    }

    @Test
    fun serviceErrorComesBackAsAFailedResult() = runBlocking {
        val result = repository(500, "{}").getCoinsFromRemote()

        assertTrue(result.exceptionOrNull() is HttpException)
    }

    private object NoLocalCoins : CoinsLocalApi {
        override suspend fun get(): List<CoinsModel> = emptyList()
        override suspend fun deleteAndInsert(list: List<CoinsModel>) = Unit
        override fun getLastUpdateDate(): Long = 0
        override fun set(date: Long) = Unit
    }
}
