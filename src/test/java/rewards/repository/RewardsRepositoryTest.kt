/*
 * Checks RewardsRepository in two ways. The first test wires the app's real base URL definition,
 * OkHttp client and Retrofit API to a local backend server started from a seed file, over a real
 * Room database. It refreshes an account's rewards from the network, then reads them back from
 * storage, and checks the last-update time that deleteAndInsertAll leaves. The second test uses
 * in-memory remote and local datasources to check which account open challenges are requested for.
 * The BFF lookup is an object that throws on any call, since both tests pass useBff false.
 */
package rewards.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseEncryptionMigrationFeatureFlag
import app.lookup.LookupApi
import app.prefs3.DataSourcePrefs
import app.rewards2.OpenChallengeModel
import app.rewards2.RecentRedemptionModel
import app.rewards2.RewardsModel
import app.toggle.ToggleState
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.datasource.common.database.AppDatabaseFactory
import com.priratra.ontap.datasource.common.database.FakeAndroidKeyStore
import di.BaseUrlModuleDefinition
import di.DatabaseSource
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import network.client.DefaultOkHttpClientBuilderProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rewards.LocalDatasource
import rewards.RemoteDatasource
import rewards.RewardsLocalDatasource
import rewards.RewardsRemoteDatasource
import rewards.api.RewardsApi
import rewards2.SharedPreferencesStore
import rewards3.RewardsBalanceProvider
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class RewardsRepositoryTest {

    @Before
    fun startLogger() {
        val silentLogger = object : ILogger {
            override fun init() {}
            override fun initFeatureFlag(isFeatureFlagDebugOn: Boolean) {}
            override fun d(tag: String, message: String) {}
            override fun e(tag: String?, message: String?, exception: Throwable?) {}
        }
        startKoin { modules(module { single<ILogger> { silentLogger } }) }
        // Robolectric has no AndroidKeyStore provider, so this one is installed before the
        // database or preference stores are built.
        FakeAndroidKeyStore.install()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun refreshedRewardsComeFromTheBackendAndAreKeptForTheAccount() = runBlocking {
        // start(0) lets the server pick a free port and returns its base URL. The URL is published
        // as the backend.url system property before anything resolves the base URL.
        val backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
        System.setProperty("backend.url", backend.start(0))
        val context = ApplicationProvider.getApplicationContext<Context>()
        val database = AppDatabaseFactory.build(context, DataSourcePrefs(context), object : DatabaseEncryptionMigrationFeatureFlag {
            override fun isEnabled() = false
        })
        try {
            // The app's own client and address, pointed at the stand-in by the backend.url setting.
            val baseUrl = koinApplication { modules(module { BaseUrlModuleDefinition(this) }) }
                .koin.get<String>(named(DatabaseSource.BASE_URL))
            val api = Retrofit.Builder().baseUrl(baseUrl)
                .client(DefaultOkHttpClientBuilderProvider().getOkHttpClientBuilder().build())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(RewardsApi::class.java)
            // Writes run on IO threads. SupervisorJob keeps one failed write from cancelling the
            // others.
            val updateScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            val plainPreferences = object : ToggleState { override fun isEnabled() = false }
            val local = RewardsLocalDatasource(database.rewardsDao(), updateScope, SharedPreferencesStore(context, plainPreferences))
            val repository = RewardsRepository(RewardsRemoteDatasource(api), local, NoBff)

            // refresh true fetches from the server. The later call with refresh false must then be
            // answered from what the fetch stored.
            val fetched = repository.getRewardByAccountId("account-1", refresh = true, useBff = false).getOrThrow()
            // The fetched reward is stored on updateScope; wait for that write.
            updateScope.coroutineContext.job.children.toList().joinAll()
            val stored = repository.getRewardByAccountId("account-1", refresh = false, useBff = false).getOrThrow()

            // The seed file is expected to give 1200 points and a single redemption of 300 points.
            assertEquals(1200, fetched.actualPoints)
            assertEquals(listOf(RecentRedemptionModel("Cooler discount", "2026-11-20", 300)), fetched.listOfRecentRedemptions)
            assertEquals(fetched, stored)
            // Replacing the stored rewards keeps the time of it: the date the rewards' banner counts from.
            val before = System.currentTimeMillis()
            repository.deleteAndInsertAll(listOf(fetched))
            assertTrue(RewardsBalanceProvider(repository)() in before..System.currentTimeMillis())
        } finally {
            database.close()
            System.clearProperty("backend.url")
            backend.stop()
        }
    }

    @Test
    fun openChallengesAreAskedForTheAccountWhenNoCodeIsGiven() = runBlocking {
        val askedFor = mutableListOf<String>()
        val remote = object : RemoteDatasource {
            override suspend fun getRewardsByAccountId(accountId: String) = Result.success(emptyList<RewardsModel>())
            // Records each account id open challenges are requested for, so the test can count the
            // calls.
            override suspend fun getOpenChallengesByBeesAccountId(accountId: String) =
                Result.success(emptyList<OpenChallengeModel>()).also { askedFor += accountId }
            override suspend fun getAll() = emptyList<RewardsModel>()
        }
        val local = object : LocalDatasource {
            override fun insertAll(list: List<RewardsModel>) {}
            // The local side reports no last update and no stored reward for any account.
            override fun getLastUpdatedDate() = 0L
            override suspend fun deleteAndInsertAll(list: List<RewardsModel>) {}
            override suspend fun getByAccountId(accountId: String): RewardsModel? = null
        }

        // refresh false with the network open-challenges mode. The test expects exactly one
        // open-challenges request, for the given account id.
        RewardsRepository(remote, local, NoBff).getRewardByAccountId("account-1", refresh = false, useBff = false,
            openChallengesMode = RewardsRepository.OpenChallengesMode.INCLUDE_OPEN_CHALLENGES_FROM_NETWORK)

        assertEquals(listOf("account-1"), askedFor)
    }

    /** The BFF is not asked when useBff is false. */
    private object NoBff : LookupApi {
        /**
         * Each member throws, so any BFF call made while useBff is false fails the test.
         */
        override suspend fun fetchItems(query: String) = throw UnsupportedOperationException()
        override suspend fun fetchItemsByIds(ids: List<String>) = throw UnsupportedOperationException()
        override suspend fun fetchDetails(id: String) = throw UnsupportedOperationException()
    }
}
