/*
 * Tests GalvaNixCreditRepository against the local backend seeded from stubs/backend/seed.json.
 * The client is built the way the app builds it: the base URL comes from the Koin module, with the
 * default OkHttp builder and Gson. Each test starts the server and sets backend.url before it runs
 * and clears both afterwards, so repository() only works inside a test. A known account yields
 * credit figures, and an unknown one yields a failed Result holding an HttpException.
 */
package datasource.galvanix.repository

import app.api2.CreditApi
import app.remote.CustomerCountriesRemoteDatasource
import di.BaseUrlModuleDefinition
import di.DatabaseSource
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import network.client.DefaultOkHttpClientBuilderProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class GalvaNixCreditRepositoryTest {

    /**
     * One server per test instance, started in startBackend and stopped in stopBackend.
     */
    private val backend = BackendStandIn(Path.of("stubs/backend/seed.json"))

    @Before
    fun startBackend() {
        System.setProperty("backend.url", backend.start(0))
    }

    @After
    fun stopBackend() {
        System.clearProperty("backend.url")
        backend.stop()
    }

    /** The credit repository as OrdersModule builds it, over the app's client and base address. */
    private fun repository(): GalvaNixCreditRepository {
        // Read after backend.url is set, so the base URL points at the server started in @Before.
        val baseUrl = koinApplication { modules(module { BaseUrlModuleDefinition(this) }) }
            .koin.get<String>(named(DatabaseSource.BASE_URL))
        val api = Retrofit.Builder().baseUrl(baseUrl)
            .client(DefaultOkHttpClientBuilderProvider().getOkHttpClientBuilder().build())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(CreditApi::class.java)
        return GalvaNixCreditRepository(CustomerCountriesRemoteDatasource(api))
    }

    @Test
    fun theAccountsCreditComesFromTheBackendWithItsShareUsed() = runBlocking {
        val credit = repository().getCreditByAccountId("account-1", "bees-1").getOrThrow()

        // available is nullable, and !! fails the test if the backend omits it; a delta of 0.0
        // demands an exact match.
        assertEquals(750.0, credit.available!!, 0.0)
        // The used share comes back as a whole number, 25 for this seeded account.
        assertEquals(25, credit.getCreditPercentageUsed())
    }

    @Test
    fun anAccountTheBackendDoesNotKnowGivesAFailedResult() = runBlocking {
        val result = repository().getCreditByAccountId("vendor-account-1", "account-404")

        // The HTTP error is caught into the Result, so the call returns instead of throwing.
        assertTrue(result.exceptionOrNull() is HttpException)
    }
}
