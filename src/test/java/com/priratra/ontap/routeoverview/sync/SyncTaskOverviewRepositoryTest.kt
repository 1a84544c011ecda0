/*
 * Checks that a down sync of the task overview replaces what Room holds with what the remote
 * source returns. A silent ILogger is registered in Koin and FakeAndroidKeyStore is installed
 * before each test. The test builds the database with encryption off and seeds one task through
 * TaskOverviewLocalDataSourceImpl. It then runs SyncTaskOverviewRepository with an anonymous
 * TaskOverviewRemoteDataSource that returns two models.
 */
package com.priratra.ontap.routeoverview.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseEncryptionMigrationFeatureFlag
import app.prefs3.DataSourcePrefs
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.datasource.common.database.AppDatabaseFactory
import com.priratra.ontap.datasource.common.database.FakeAndroidKeyStore
import com.priratra.ontap.sync.model.entity.SyncEntity
import com.priratra.ontap.sync.model.sync_type.SyncType
import datasource.taskoverview.TaskOverviewLocalDataSourceImpl
import datasource.taskoverview.TaskOverviewRemoteDataSource
import kotlinx.coroutines.runBlocking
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
import taskoverview.TaskOverviewModel

@RunWith(RobolectricTestRunner::class)
class SyncTaskOverviewRepositoryTest {

    @Before
    fun startLogger() {
        val silentLogger = object : ILogger {
            override fun init() {}
            override fun initFeatureFlag(isFeatureFlagDebugOn: Boolean) {}
            override fun d(tag: String, message: String) {}
            override fun e(tag: String?, message: String?, exception: Throwable?) {}
        }
        // Each test starts its own Koin context and stop() closes it afterwards, because Koin
        // refuses a second start while one is still running.
        startKoin { modules(module { single<ILogger> { silentLogger } }) }
        FakeAndroidKeyStore.install()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun syncDownReplacesTheStoredOverviewWithTheRemoteOne() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val encryptionOff = object : DatabaseEncryptionMigrationFeatureFlag {
            override fun isEnabled() = false
        }
        val database = AppDatabaseFactory.build(context, DataSourcePrefs(context), encryptionOff)
        val local = TaskOverviewLocalDataSourceImpl(database.taskOverviewDao())
        // The row to be replaced: "Old task" must be gone after the sync, so the assertion below
        // sees only the two remote names.
        local.deleteAndInsertAll(listOf(TaskOverviewModel(name = "Old task", order = 1, accountIds = listOf("acc-0"))))
        val remote = object : TaskOverviewRemoteDataSource {
            override suspend fun getTasksOverview() = listOf(
                TaskOverviewModel(name = "Survey", order = 1, accountIds = listOf("acc-1")),
                TaskOverviewModel(name = "Photo", order = 2, accountIds = listOf("acc-1", "acc-2")),
            )
        }

        val state = SyncTaskOverviewRepository(local, remote)
            .syncDownWithRetry(SyncEntity("SyncTaskOverviewRepository", SyncType.DOWN))

        assertSame(PillarsState.Success, state)
        // Sorting by order fixes the expected sequence, Survey (order 1) then Photo (order 2),
        // whatever order the rows come back from the table.
        assertEquals(listOf("Survey", "Photo"), local.selectAll().sortedBy { it.order }.map { it.name })
        database.close()
    }
}
