/*
 * Sync-down step, run inside syncWithDefaultRetry, that downloads the list from getPocKpis,
 * replaces the local category rows with it, and records when that happened.
 */
package sync3

import app.bff.repository.BffRepository
import pillars.PillarsState
import com.priratra.ontap.sync.model.entity.SyncEntity
import datasource.categorypockpi.CategoryMidaLinLocalSource
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class SyncBffMidaLinRepository(
    private val bffRepository: BffRepository,
    private val categoryMidaLinDatasource: CategoryMidaLinLocalSource
) : SyncRepository() {
    override suspend fun syncDownWithRetry(entity: SyncEntity): PillarsState = syncWithDefaultRetry("SyncBffMidaLinRepository") {
        val categoryPocKpis = bffRepository.api.getPocKpis()
        categoryMidaLinDatasource.deleteAndInsertAll(categoryPocKpis)
        // The local time is shifted to UTC: at UTC-3, 10:00 is saved as 13:00.
        val lastCategoryMidaLinSyncDate = LocalDateTime.now().atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
        // Saved only after deleteAndInsertAll returns, so a failed download or write leaves the
        // earlier date; the LocalDateTime holds no zone, so readers must take it as UTC.
        categoryMidaLinDatasource.saveLastUpdatedDate(lastCategoryMidaLinSyncDate)
    }
}
