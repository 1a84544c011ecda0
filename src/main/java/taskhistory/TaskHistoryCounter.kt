/*
 * Counts an account's task history entries that lack coins; accountId may be null.
 */
package taskhistory

interface TaskHistoryCounter {
    suspend fun countTasksWithoutCoins(accountId: String?): Int
}
