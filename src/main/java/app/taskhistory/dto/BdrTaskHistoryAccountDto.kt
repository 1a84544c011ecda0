/*
 * Holds one account identifier within a task history entry's account list.
 */
package app.taskhistory.dto

data class BdrTaskHistoryAccountDto(
    val accountId: String
)
