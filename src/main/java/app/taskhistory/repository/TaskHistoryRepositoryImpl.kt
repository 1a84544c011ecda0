/*
 * Serves task history from a local store and refreshes that store from one of two remote sources
 * when the header request asks for remote data.
 */
package app.taskhistory.repository

import app.lookup.LookupApi
import app.taskhistory4.toHeaderModel
import app.taskhistory4.TaskHistoryHeaderModel
import app.taskhistory4.TaskHistoryModel
import history.TaskHistoryLocalSource
import history.TaskHistoryRemoteSource

class TaskHistoryRepositoryImpl(
    val localDataSource: TaskHistoryLocalSource,
    val remoteDataSource: TaskHistoryRemoteSource,
    val bffRemoteDataSource: LookupApi,
) : TaskHistoryRepository {
    override fun getLastUpdateTime(): Long {
        return localDataSource.getLastUpdatedDate()
    }

    override suspend fun getListTaskHistoryHeaderByAccountId(
        accountIds: List<String>,
        isAccountDetailConsumeBff: Boolean,
        useBff: Boolean,
    ): List<TaskHistoryHeaderModel> {
        // When the remote path is off, cached headers are returned without any network call.
        if (!isAccountDetailConsumeBff) {
            return localDataSource.getListTaskHistoryHeaderByAccountId(accountIds)
        }

        // Fetch from the BFF or the regular remote source; a failed result counts as no data
        val taskHistoryRemoteModel =
            when {
                // useBff picks the lookup API over the regular remote source, and getOrNull turns
                // a failed call into null.
                useBff -> bffRemoteDataSource.fetchItemsByIds(accountIds)
                else -> remoteDataSource.getListTaskHistoryByAccountId(accountIds)
            }.getOrNull()

        // Only a successful fetch is written locally, so a failure leaves the stored data
        // unchanged.
        taskHistoryRemoteModel?.let {
            localDataSource.insertAll(it)
        }

        // A failed fetch returns an empty list rather than the cached headers.
        return taskHistoryRemoteModel?.map { it.toHeaderModel() } ?: emptyList()
    }

    override suspend fun getTaskHistory(accountId: String): TaskHistoryModel? {
        return localDataSource.getTaskHistoryWithoutCoins(accountId).firstOrNull()
    }

    override suspend fun getCurrentMonthTaskHistory(accountId: String): TaskHistoryModel? {
        return localDataSource.getListTaskHistoryByAccountId(accountId).firstOrNull()
    }
}
