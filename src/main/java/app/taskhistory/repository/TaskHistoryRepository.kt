/*
 * Declares the contract for reading task history: headers for several accounts with an optional
 * remote refresh, single-account history lookups, and a last-update timestamp.
 */
package app.taskhistory.repository

import app.taskhistory4.TaskHistoryHeaderModel
import app.taskhistory4.TaskHistoryModel

interface TaskHistoryRepository {
    suspend fun getListTaskHistoryHeaderByAccountId(
        accountIds: List<String>,
        isAccountDetailConsumeBff: Boolean,
        useBff: Boolean,
    ): List<TaskHistoryHeaderModel>

    suspend fun getTaskHistory(accountId: String): TaskHistoryModel?
    suspend fun getCurrentMonthTaskHistory(accountId: String): TaskHistoryModel?
    fun getLastUpdateTime(): Long
}
