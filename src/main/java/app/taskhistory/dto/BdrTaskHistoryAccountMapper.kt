/*
 * Converts an account DTO into its model, passing null as the second argument.
 */
package app.taskhistory.dto

import bdr2.BdrTaskHistoryAccountModel

internal fun BdrTaskHistoryAccountDto.toModel(): BdrTaskHistoryAccountModel =
    BdrTaskHistoryAccountModel(
        accountId,
        null
    )
