/*
 * Declares the Room database: the entity classes that form its schema, the schema version, the
 * shared type converters and one accessor per DAO. Callers get DAOs from an instance built by
 * AppDatabaseFactory, which reads FILE_NAME from the companion and registers the migrations. The
 * lifecycle and query overrides format a message with the current thread, hand it to a method that
 * drops it, and then defer to RoomDatabase. Their behaviour therefore matches the base class.
 */
package com.priratra.ontap.datasource.common.database

import account.flag.AccountFlagEntity
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.Database
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteQuery
import com.priratra.ontap.datasource.account.dao.AccountDao
import com.priratra.ontap.datasource.sollalio.dao.SollaLioDao
import com.priratra.ontap.datasource.coins.dao.CoinsDao
import com.priratra.ontap.datasource.endroute.dao.EndRouteDao
import com.priratra.ontap.datasource.kpiType.dao.KpiTypeDao
import com.priratra.ontap.datasource.orders.dao.OrderDao
import com.priratra.ontap.datasource.midalin.dao.MidaLinDao
import com.priratra.ontap.datasource.midalin.dao.ResponseCategoryMidaLinDao
import com.priratra.ontap.datasource.midalin.dao.RevenueChartDao
import com.priratra.ontap.datasource.profile.dao.BdrTaskHistoryDao
import com.priratra.ontap.datasource.profile.dao.ProfileDao
import com.priratra.ontap.datasource.rewards.dao.RewardsDao
import com.priratra.ontap.datasource.taskcoverage.dao.CoverageTaskDao
import com.priratra.ontap.datasource.taskhistory.dao.TaskHistoryDao
import com.priratra.ontap.datasource.melrerio.dao.MelreRioDao
import com.priratra.ontap.datasource.melrerio.dao.MelreRioOptionDao
import com.priratra.ontap.datasource.taskoverview.dao.TaskOverviewDao
import com.priratra.ontap.datasource.taskphoto.dao.PhotoSubTaskDao
import com.priratra.ontap.datasource.taskphoto.dao.TaskPhotoDao
import com.priratra.ontap.datasource.tasks.dao.SurveyQuestionDao
import com.priratra.ontap.datasource.tasks.dao.TaskDao
import com.priratra.ontap.datasource.tickets.dao.TicketDao
import com.priratra.ontap.datasource.syviRel.dao.SyviRelDao
import com.priratra.ontap.datasource.dorderia.dao.DordeRiaDao
import com.priratra.ontap.datasource.visit.dao.VisitDao
import com.priratra.ontap.datasource.selnedor.dao.SelneDorDao
import app.flags.FlagProvider
import app.json2.GsonHelper

/**
 * Every table a DAO touches must have its entity listed here. Adding, removing or altering an
 * entity changes the schema, so VERSION must rise and a migration must cover the step. Otherwise
 * Room refuses to open an installed database, because the factory sets no destructive fallback.
 */
@Database(
    entities = [
        app.account.entity.AccountEntity::class,
        visit.VisitEntity::class,
        app.task.entity.TaskEntity::class,
        app.justification.MelreRioOption::class,
        app.photo.model.TaskPhotoEntity::class,
        app.task.entity.SurveyQuestionEntity::class,
        app.task.entity.TaskOptionEntity::class,
        app.task.entity.RelatedSurveyQuestionEntity::class,
        app.task.entity.SurveyQuestionAnswerEntity::class,
        app.kpi.SyviRelEntity::class,
        pridato.SelneDorOptionEntity::class,
        app.kpi.CategoryEntity::class,
        app.entity.OrderEntity::class,
        bdr.BdrProfileEntity::class,
        AccountFlagEntity::class,
        ticket.TicketEntity::class,
        app.kpi.PillarEntity::class,
        kpi.ResponseCategoryMidaLinEntity::class,
        app.endroute.justification.EndRouteJustificationOptionEntity::class,
        app.task.mapper.TaskHistoryEntity::class,
        bdr.BdrTaskHistoryGroupEntity::class,
        app.taskoverview2.TaskOverviewEntity::class,
        app.photo.model.PhotoSubTaskEntity::class,
        app.rewards.RewardsEntity::class,
        coins2.CoinsEntity::class,
        app.dorderia.entity.DordeRiaEntity::class,
        app.kpi.entity.KpiTypeEntity::class,
        kpi.entity.FlexibleKpiEntity::class,
        app.coverage.model.CoverageTaskEntity::class,
        app.revenue.RevenueChart::class,
    ], version = AppDatabase.VERSION)
/**
 * GsonHelper's converter methods apply to every entity and DAO of this database, so a column type
 * they handle needs no per-entity converter.
 */
@TypeConverters(
    GsonHelper::class,
)
/**
 * Room generates the concrete subclass. AppDatabaseFactory.build is where the instance gets its
 * migrations and optional encryption.
 */
abstract class AppDatabase : RoomDatabase() {
    // Room implements each abstract accessor and returns the DAO for its tables. Accessor names do
    // not always match the DAO type; for example, flexibleKpisDao returns MidaLinDao and
    // subTaskDao returns SurveyQuestionDao.
    abstract fun coverageTaskDao(): CoverageTaskDao
    abstract fun taskDao(): TaskDao
    abstract fun subTaskDao(): SurveyQuestionDao
    abstract fun endRouteDao(): EndRouteDao
    abstract fun photoSubTaskDao(): PhotoSubTaskDao
    abstract fun taskImageDao(): TaskPhotoDao
    abstract fun bdrProfileDao(): ProfileDao
    abstract fun accountDao(): AccountDao
    abstract fun sollaLioDao(): SollaLioDao
    abstract fun ticketDao(): TicketDao
    abstract fun visitDao(): VisitDao
    abstract fun bdrTaskHistoryDao(): BdrTaskHistoryDao
    abstract fun kpiTypeDao(): KpiTypeDao
    abstract fun taskOverviewDao(): TaskOverviewDao
    abstract fun taskHistoryDao(): TaskHistoryDao
    abstract fun melreRioDao(): MelreRioDao
    abstract fun melreRioOptionDao(): MelreRioOptionDao
    abstract fun selneDorDao(): SelneDorDao
    abstract fun flexibleKpisDao(): MidaLinDao
    abstract fun responseCategoryMidaLinDao(): ResponseCategoryMidaLinDao
    abstract fun ordersDao(): OrderDao
    abstract fun rewardsDao(): RewardsDao
    abstract fun coinsDao(): CoinsDao
    abstract fun dordeRiaDao(): DordeRiaDao
    abstract fun syviRelDao(): SyviRelDao
    abstract fun revenueChartDao(): RevenueChartDao
    // Because Room generates this accessor, FlagProvider has to be a Room DAO type for the
    // generated code to compile.
    abstract fun sharedDao(): FlagProvider

    // Takes the diagnostic text from each override below and discards it, so nothing is written
    // anywhere.
    private fun logDebugMessages(err: String) {
        // No-op: debug output is not emitted.
    }

    // Runs when Room configures the database; the configuration is passed through untouched after
    // the message is formed.
    override fun init(configuration: DatabaseConfiguration) {
        logDebugMessages("DATABASE init() " + configuration + " thread " + Thread.currentThread())
        super.init(configuration)
    }

    // Raw-SQL path with positional bind arguments. In the message, args appears as the array
    // reference, not its elements.
    override fun query(query: String, args: Array<out Any?>?): Cursor {
        logDebugMessages("DATABASE query() " + query + " args " + args + " thread " + Thread.currentThread())
        return super.query(query, args)
    }

    // Path for compiled SupportSQLiteQuery objects; signal is null when the caller offers no
    // cancellation.
    override fun query(query: SupportSQLiteQuery, signal: CancellationSignal?): Cursor {
        logDebugMessages("DATABASE query() " + query.sql + " signal " + signal + " thread " + Thread.currentThread())
        return super.query(query, signal)
    }

    // Getter on the isOpen property, so the message is formed on every read before the base value
    // is returned.
    override val isOpen: Boolean get() {
        logDebugMessages("DATABASE isOpen() thread " + Thread.currentThread())
        return super.isOpen
    }

    // Closes through the base class, which releases the underlying open helper.
    override fun close() {
        logDebugMessages("DATABASE close() thread " + Thread.currentThread())
        super.close()
    }

    companion object {
        /**
         * Must equal the schema version the registered migrations lead to. Raising it without a
         * migration path from an installed version makes Room fail on open.
         */
        const val VERSION = 86
        /**
         * Resolved by AppDatabaseFactory through getDatabasePath, both for the encryption-state
         * check and for Room. Renaming it makes existing installs start with a new, empty
         * database.
         */
        const val FILE_NAME = "ontap_database.db"
    }
}
