/*
 * Refreshes locally stored pillars, their categories and user KPIs inside syncWithDefaultRetry.
 * getCategories fetches pillars, replaces the stored ones and flattens their categories.
 * syncDownWithRetry then fetches KPIs for each category id, replaces the stored KPIs in one call
 * and records the sync time in UTC.
 */
package com.priratra.ontap.profile.sync

import com.priratra.ontap.sync.model.entity.SyncEntity
import app.dashboard2.CategoryModel
import app.dashboard2.PillarFullModel
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import ontap.sync.retry.syncWithDefaultRetry
import pillars.PillarsState
import sync.repository.SyncRepository
import app.toggle.TelemetrySink
import app.syvirel.SyviRelRepository as SyviRelBridge
import app.dashboard2.SyviRelModel

class SyncSyviRelRepository(
    val repository: SyviRelBridge,
    private val featureFlag: TelemetrySink
) : SyncRepository() {

    companion object {}

    override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {
        return syncWithDefaultRetry("SyncSyviRelRepository") {
            val categories = getCategories()
            // Gathers all KPIs into one list in category order; for categories returning 3 and 4
            // KPIs the list holds 7.
            val userkpis = categories.fold(mutableListOf<SyviRelModel>()) { acc, value ->
                acc.addAll(repository.getUserKpisByPillarId(value.id))
                acc
            }

            // Stored KPIs are replaced only after every per-category fetch has returned, so a
            // throwing fetch leaves them untouched.
            repository.deleteAndInsertUserKpis(userkpis)
            // Local time becomes the same instant in UTC without a zone, so 10:00 at UTC+2 is
            // stored as 08:00.
            repository.setLastSyncTime(
                LocalDateTime.now()
                    .atZone(ZoneId.systemDefault())
                    .withZoneSameInstant(ZoneOffset.UTC)
                    .toLocalDateTime()
            )
        }
    }

    suspend fun getCategories(): List<CategoryModel> {
        val pillars = repository.getPillars()
        repository.deleteAndInsertPillars(pillars)

        val categories: MutableList<CategoryModel> = pillars
            .fold(mutableListOf<CategoryModel>()) { acc, value ->
                acc.addAll((value as PillarFullModel).categories)
                acc
            }

        // Categories are written before they are returned for the KPI fetches.
        repository.insertUserKpis(categories)
        return categories
    }
}
