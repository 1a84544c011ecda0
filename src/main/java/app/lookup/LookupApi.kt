/*
 * Declares suspending lookups that each wrap a list of a different model type in Result.
 */
package app.lookup

import app.rewards2.RewardsModel
import app.taskhistory4.TaskHistoryModel
import dashboard.CategoryMidaLinResponse

interface LookupApi {
    suspend fun fetchItems(query: String): Result<List<RewardsModel>>
    suspend fun fetchItemsByIds(ids: List<String>): Result<List<TaskHistoryModel>>
    suspend fun fetchDetails(id: String): Result<List<CategoryMidaLinResponse>>
}
