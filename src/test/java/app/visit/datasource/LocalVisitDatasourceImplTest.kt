/*
 * Runs LocalVisitDatasourceImpl on a real Room database. It checks that deleteVisits, given a
 * visit as an upload returns it, stores that visit again as synced and leaves the other visit
 * unchanged. The before step registers a silent ILogger in Koin and installs the fake keystore.
 * The after step stops Koin. The reopen check is built from a feature check that reports off and a
 * batch processor that returns empty lists.
 */
package app.visit.datasource

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseEncryptionMigrationFeatureFlag
import app.featureflags3.FeatureEnabledCheck
import app.prefs3.DataSourcePrefs
import app.processing.BatchProcessor
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.datasource.common.database.AppDatabaseFactory
import com.priratra.ontap.datasource.common.database.FakeAndroidKeyStore
import elvero.GetCanReopenedUseCaseImpl
import elvero.ListOfVisitIdsToUpdateCanBeReopened
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import status.VisitState
import visit.VisitEntity
import visit.toModel

@RunWith(RobolectricTestRunner::class)
class LocalVisitDatasourceImplTest {

    @Before
    fun startLogger() {
        val silentLogger = object : ILogger {
            override fun init() {}
            override fun initFeatureFlag(isFeatureFlagDebugOn: Boolean) {}
            override fun d(tag: String, message: String) {}
            override fun e(tag: String?, message: String?, exception: Throwable?) {}
        }
        startKoin { modules(module { single<ILogger> { silentLogger } }) }
        FakeAndroidKeyStore.install()
    }

    @After
    fun stop() = stopKoin()

    /**
     * Builds a visit with the given id and account and visitId "visit-<id>". Every other field is
     * fixed, including isSynced false, so two visits differ only by id and account.
     */
    private fun visit(id: String, accountId: String) = VisitEntity(
        id = id, visitId = "visit-$id", bdrId = "bdr", accountId = accountId, deliveryCenterId = "dc",
        sectorId = null, priority = 1f, status = "PENDING", type = "PLANNED", visitDate = "2024-05-02",
        isGPSCompliant = null, checkinLatitude = null, checkinLongitude = null, checkoutLatitude = null,
        checkoutLongitude = null, startDateTime = null, endDateTime = null, exceptionReport = null,
        isSynced = false,
    )

    @Test
    fun writesTheGivenVisitsBackAndKeepsTheOthers() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val encryptionOff = object : DatabaseEncryptionMigrationFeatureFlag {
            override fun isEnabled() = false
        }
        val database = AppDatabaseFactory.build(context, DataSourcePrefs(context), encryptionOff)
        // The reopen feature is reported as off.
        val reopenOff = object : FeatureEnabledCheck {
            override fun isEnabled() = false
        }
        // Whatever batch it is handed, it returns no visit ids to update.
        val noBatch = object : BatchProcessor {
            override suspend fun process(batch: List<VisitState>) =
                ListOfVisitIdsToUpdateCanBeReopened(emptyList(), emptyList())
        }
        val datasource = LocalVisitDatasourceImpl(
            database.visitDao(),
            GetCanReopenedUseCaseImpl(reopenOff, noBatch),
            CoroutineScope(Dispatchers.Unconfined),
        )
        val kept = visit("v1", "acc-1")
        val uploaded = visit("v2", "acc-2")
        // Stores two unsynced visits, one per account, so each can be read back by its account id.
        database.visitDao().insert(listOf(kept, uploaded))

        // What an upload hands back: the visit now synced.
        datasource.deleteVisits(listOf(uploaded.toModel().apply { isSynced = true }))

        // The test does not wait on the write deleteVisits starts, so it polls up to 50 times, 20
        // ms apart (about one second), until the visit reads as synced. If that never happens the
        // loop ends and the next assert fails.
        for (i in 0 until 50) if (database.visitDao().getByAccountId("acc-2")?.isSynced != true) Thread.sleep(20)
        // The uploaded visit is still stored. It equals the inserted row with only isSynced
        // changed to true.
        assertEquals(uploaded.copy(isSynced = true), database.visitDao().getByAccountId("acc-2"))
        // The visit that was not passed in stays exactly as inserted.
        assertEquals(kept, database.visitDao().getByAccountId("acc-1"))
        database.close()
    }
}
