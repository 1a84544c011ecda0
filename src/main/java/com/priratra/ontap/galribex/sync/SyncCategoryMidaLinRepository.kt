/*
 * Fetches all categories from the remote source and hands them to the local source's
 * deleteAndInsertAll. It then stores the current UTC time there as the last update date.
 */
package com.priratra.ontap.galribex.sync

import com.priratra.ontap.sync.model.entity.SyncEntity
import pillars.PillarsState
import datasource.categorypockpi.CategoryMidaLinLocalSource
import datasource.categorypockpi.CategoryMidaLinRemoteSource
import ontap.sync.retry.syncWithDefaultRetry
import sync.repository.SyncRepository
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

class SyncCategoryMidaLinRepository(
  private val categoryKpiLocalDatasource: CategoryMidaLinLocalSource,
  private val categoryMidaLinRemoteDataSource: CategoryMidaLinRemoteSource
) : SyncRepository() {

  override suspend fun syncDownWithRetry(syncEntity: SyncEntity): PillarsState {

    return syncWithDefaultRetry("SyncMidaLinRepository") {
      categoryMidaLinRemoteDataSource.getAll().let {
        categoryKpiLocalDatasource.deleteAndInsertAll(it)
      }
      // The system clock's local time is moved to the same instant in UTC and kept without a zone,
      // so 14:00 at UTC+2 is stored as 12:00.
      val dateTimeServer = LocalDateTime.now()
                             .atZone(ZoneId.systemDefault())
                             .withZoneSameInstant(ZoneOffset.UTC)
                             .toLocalDateTime()
      // This runs only after deleteAndInsertAll returns, so an exception from the fetch or the
      // write leaves the stored date as it was.
      categoryKpiLocalDatasource.saveLastUpdatedDate(dateTimeServer)
    }
  }

  companion object
}
