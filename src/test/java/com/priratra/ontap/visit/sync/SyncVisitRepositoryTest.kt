/*
 * Checks the down sync of visits end to end over a real Room database: one visit is stored
 * locally, and an in-memory remote datasource offers two others. SyncVisitRepository is then run
 * through its retrying down sync. The local datasource sits on the database's visit DAO with
 * reopening switched off. The result is read back through three channels: the returned state, the
 * count passed to the IntCallback, and the lists passed to the FlagsImportedListener. Koin is
 * started with a silent logger before each test and stopped after it.
 */
package com.priratra.ontap.visit.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseEncryptionMigrationFeatureFlag
import app.featureflags3.FeatureEnabledCheck
import app.offline.usecase.IntCallback
import app.prefs3.DataSourcePrefs
import app.processing.BatchProcessor
import app.sync6.FlagsImportedListener
import app.visit.datasource.LocalVisitDatasourceImpl
import app.visit.datasource.VisitDatasource
import app.visit.repository.VisitRepository
import app.visit2.VisitModel
import app.visit2.VisitType
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.common.database.AppDatabaseFactory
import com.priratra.ontap.datasource.common.database.FakeAndroidKeyStore
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import elvero.GetCanReopenedUseCaseImpl
import elvero.ListOfVisitIdsToUpdateCanBeReopened
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import pillars.PillarsState
import status.VisitState
import visit.VisitEntity
import visit.toModel

@RunWith(RobolectricTestRunner::class)
class SyncVisitRepositoryTest {

    /**
     * Logger whose every method does nothing; it is both registered in Koin and handed to
     * VisitRepository, so sync logging produces no output.
     */
    private val silentLogger = object : ILogger {
        override fun init() {}
        override fun initFeatureFlag(isFeatureFlagDebugOn: Boolean) {}
        override fun d(tag: String, message: String) {}
        override fun e(tag: String?, message: String?, exception: Throwable?) {}
    }

    @Before
    fun startLogger() {
        // Registers the logger as a Koin single before the test runs; stop() tears the global
        // context down again, since a second startKoin on a live context would throw.
        startKoin { modules(module { single<ILogger> { silentLogger } }) }
        FakeAndroidKeyStore.install()
    }

    @After
    fun stop() = stopKoin()

    /**
     * Builds a synced, planned, pending visit row where only the id and account vary; the visit id
     * is derived from the id, so visit("v2", "acc-2") gets visitId "visit-v2".
     */
    private fun visit(id: String, accountId: String) = VisitEntity(
        id = id, visitId = "visit-$id", bdrId = "bdr", accountId = accountId, deliveryCenterId = "dc",
        sectorId = null, priority = 1f, status = "PENDING", type = "PLANNED", visitDate = "2024-05-02",
        isGPSCompliant = null, checkinLatitude = null, checkinLongitude = null, checkoutLatitude = null,
        checkoutLongitude = null, startDateTime = null, endDateTime = null, exceptionReport = null,
        isSynced = true,
    )

    @Test
    fun syncDownReplacesTheLocalRouteWithTheRemoteOneAndReportsTheNewRoute() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val encryptionOff = object : DatabaseEncryptionMigrationFeatureFlag {
            override fun isEnabled() = false
        }
        val database = AppDatabaseFactory.build(context, DataSourcePrefs(context), encryptionOff)
        val reopenOff = object : FeatureEnabledCheck {
            override fun isEnabled() = false
        }
        // Batch processor that reports no visit ids to update, so the reopen use case has nothing
        // to act on.
        val noBatch = object : BatchProcessor {
            override suspend fun process(batch: List<VisitState>) =
                ListOfVisitIdsToUpdateCanBeReopened(emptyList(), emptyList())
        }
        // Local datasource over the same DAO the test seeds and later reads; the unconfined scope
        // runs any coroutine it launches on the calling thread until its first suspension.
        val local = LocalVisitDatasourceImpl(
            database.visitDao(),
            GetCanReopenedUseCaseImpl(reopenOff, noBatch),
            CoroutineScope(Dispatchers.Unconfined),
        )
        // Seeds the acc-1 visit that the sync is expected to remove.
        database.visitDao().insert(listOf(visit("v1", "acc-1")))
        // The remote route, two visits for other accounts, converted to models so they can be
        // compared by equality with what the listener receives.
        val remoteVisits = listOf(visit("v2", "acc-2").toModel(), visit("v3", "acc-3").toModel())
        // Remote datasource answering from memory; creating a visit throws, and the test passing
        // shows the down sync never calls it.
        val remote = object : VisitDatasource {
            override fun insert(visits: List<VisitModel>) = flowOf(visits)
            override fun getTodaysVisits() = flowOf(remoteVisits)
            override suspend fun createZalbeRen(account: AccountModel, visitType: VisitType) =
                throw UnsupportedOperationException()
        }
        var importedCount: Int? = null
        // Collects every list handed to onVisitsUpdated; flag updates are ignored.
        val updatedVisits = mutableListOf<List<VisitModel>>()
        val listener = object : FlagsImportedListener {
            override fun onFlagsUpdated(flags: List<account.flag2.AccountFlagModel>) {}
            override fun onVisitsUpdated(visits: List<VisitModel>) {
                updatedVisits += visits
            }
        }

        // The sync runs on a worker, as Room keeps the main thread off the database.
        val repository = SyncVisitRepository(VisitRepository(local, remote, silentLogger), IntCallback { importedCount = it }, listener)
        val state = withContext(Dispatchers.IO) {
            repository.syncDownWithRetry(SyncEntity("SyncVisitRepository", SyncType.DOWN))
        }

        assertSame(PillarsState.Success, state)
        // Two imported visits, matching the two remote ones; the removed local row is not counted.
        assertEquals(2, importedCount)
        val stored = withContext(Dispatchers.IO) { local.getAllSynchronized() }
        // Only the remote accounts remain, so the seeded acc-1 row was replaced rather than kept;
        // nulls are dropped and the list sorted so row order does not matter.
        assertEquals(listOf("acc-2", "acc-3"), stored.mapNotNull { it.accountId }.sorted())
        // The listener was called exactly once, with the remote list itself.
        assertEquals(listOf(remoteVisits), updatedVisits)
        database.close()
    }
}
