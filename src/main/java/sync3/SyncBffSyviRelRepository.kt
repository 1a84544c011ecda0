/*
 * Sync-down step, run inside syncWithDefaultRetry, that fetches one KPI model, stores its pillars,
 * the pillars' categories and the user KPIs, and then records the sync time in UTC.
 */
package sync3

import app.bff.repository.BffRepository
import pillars.PillarsState
import app.syvirel.SyviRelRepository
import app.syvirel.SyviRelRepositoryImpl
import com.priratra.ontap.sync.model.entity.SyncEntity
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class SyncBffSyviRelRepository(
    private val bffRepository: BffRepository,
    syviRelRepository: SyviRelRepositoryImpl
) : SyncRepository() {
    /**
     * Typed as the SyviRelRepository interface, although the constructor takes the implementation
     * class.
     */
    private val syviRelRepository: SyviRelRepository = syviRelRepository

    override suspend fun syncDownWithRetry(entity: SyncEntity): PillarsState =
        syncWithDefaultRetry("SyncBffSyviRelRepository") {
            val kpiModel = bffRepository.api.getUserKpis()
            val pillars = kpiModel.pillars
            syviRelRepository.deleteAndInsertPillars(pillars)

            // Categories are joined in pillar order; a pillar with no categories adds none, and
            // duplicates are kept.
            val categories = kpiModel.pillars.flatMap { it.categories }
            // Stored as categories, the stored ones deleted first (SyviRelDao.deleteAndInsertCategories).
            syviRelRepository.insertUserKpis(categories)

            val userKpis = kpiModel.userKpis
            syviRelRepository.deleteAndInsertUserKpis(userKpis)
            // Reached only after all three writes succeed. The local time is shifted to UTC: at
            // UTC+1, 10:00 becomes 09:00.
            val lastUserKpisSync = LocalDateTime.now().atZone(ZoneId.systemDefault())
                .withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()
            // The saved LocalDateTime has no zone attached, so readers must take it as UTC.
            syviRelRepository.setLastSyncTime(lastUserKpisSync)
        }
}
