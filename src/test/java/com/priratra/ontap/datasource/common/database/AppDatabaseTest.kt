/*
 * Checks the app's Room database in three ways: a visit stored and read back through its DAO, a
 * task history group replaced when inserted again under the same id, and the 40 to 41 migration of
 * Rewards on a raw SQLite database. Before each test Koin holds only a logger, and
 * FakeAndroidKeyStore is installed so DataSourcePrefs can be built. Koin is stopped after each
 * test, because startKoin fails while a Koin application is already running.
 */
package com.priratra.ontap.datasource.common.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.test.core.app.ApplicationProvider
import app.database.DatabaseEncryptionMigrationFeatureFlag
import app.prefs3.DataSourcePrefs
import bdr.BdrTaskHistoryGroupEntity
import bdr.BdrTasksEntity
import com.priratra.ontap.common.log.ILogger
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
import visit.VisitEntity

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Before
    fun startLogger() {
        // Every method does nothing, so code that gets ILogger from Koin logs nowhere.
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

    @Test
    fun storesAVisitThroughItsDaoAndReadsItBack() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The flag answers false, so the factory is told encryption is off.
        val encryptionOff = object : DatabaseEncryptionMigrationFeatureFlag {
            override fun isEnabled() = false
        }
        val database = AppDatabaseFactory.build(context, DataSourcePrefs(context), encryptionOff)
        val visit = VisitEntity(
            id = "v1", visitId = null, bdrId = "bdr", accountId = "acc-7", deliveryCenterId = "dc",
            sectorId = null, priority = 2f, status = "PLANNED", type = "ROUTE", visitDate = "2024-05-02",
            isGPSCompliant = null, checkinLatitude = null, checkinLongitude = null, checkoutLatitude = null,
            checkoutLongitude = null, startDateTime = null, endDateTime = null, exceptionReport = null,
            isSynced = false,
        )

        database.visitDao().insert(listOf(visit))

        // The visit is looked up by accountId, not by its id, and must equal the one inserted.
        assertEquals(visit, database.visitDao().getByAccountId("acc-7"))
        database.close()
    }

    @Test
    fun aTaskHistoryGroupInsertedUnderAStoredIdReplacesTheStoredGroup() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val encryptionOff = object : DatabaseEncryptionMigrationFeatureFlag {
            override fun isEnabled() = false
        }
        val database = AppDatabaseFactory.build(context, DataSourcePrefs(context), encryptionOff)
        val task = BdrTasksEntity("Check the cooler", "EXECUTION", listOf("acc-7"))

        database.bdrTaskHistoryDao().insertAll(BdrTaskHistoryGroupEntity(7, emptyList(), emptyList(), emptyList()))
        // The same id 7 is inserted twice: the first group has no open tasks and the second has
        // one. Reading back only that task shows the second insert replaced the first rather than
        // being ignored.
        database.bdrTaskHistoryDao().insertAll(BdrTaskHistoryGroupEntity(7, listOf(task), emptyList(), emptyList()))

        assertEquals(listOf(task), database.bdrTaskHistoryDao().getBdrTaskHistory()?.openTasks)
        database.close()
    }

    @Test
    fun upgradeFrom40KeepsTheLatestRewardsRowOfAnAccountWhoseOldRowsHoldNulls() {
        // The helper's version is 40, and onCreate runs MIGRATION_36_37 to build the Rewards table
        // the inserts use. onUpgrade is empty because the database is always new.
        val rewardsAt40 = object : SupportSQLiteOpenHelper.Callback(40) {
            override fun onCreate(db: SupportSQLiteDatabase) = AppDatabaseMigrations.MIGRATION_36_37.migrate(db)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        // A null name makes SupportSQLiteOpenHelper open an in-memory database, so nothing remains
        // between tests.
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(ApplicationProvider.getApplicationContext())
                .name(null).callback(rewardsAt40).build()
        )
        val db = helper.writableDatabase
        val insert = "INSERT INTO Rewards (accountId, actualPoints, startedDate, listOfRecentRedemptions, " +
            "listOfCompletedChallenges, listOfRedemptionSuggestions, completedChallenges, " +
            "earnedPointsOfCompletedChallenges) VALUES (?, ?, ?, ?, ?, ?, ?, ?)"
        // There are two rows for acc-7. The first has 10 points and a null date and lists. The
        // second has 25 points and a start date, with null only in listOfCompletedChallenges.
        db.execSQL(insert, arrayOf("acc-7", 10, null, null, null, null, 0, 0))
        db.execSQL(insert, arrayOf("acc-7", 25, "2024-05-01", "[]", null, "[]", 1, 5))

        AppDatabaseMigrations.MIGRATION_40_41.migrate(db)

        // The query reads startDate, not startedDate, so the migration must have renamed the
        // column.
        db.query("SELECT actualPoints, startDate, listOfCompletedChallenges FROM Rewards").use { rows ->
            assertEquals(1, rows.count)
            rows.moveToFirst()
            // The one row left carries 25 and the start date from the second insert, and its null
            // listOfCompletedChallenges comes back as "[]". getString reads the integer 25 as
            // text.
            assertEquals(listOf("25", "2024-05-01", "[]"), (0..2).map { rows.getString(it) })
        }
        helper.close()
    }
}
