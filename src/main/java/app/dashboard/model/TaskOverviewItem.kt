/*
 * Pairs a TaskOverviewModel with a list of accounts; data class equality compares both fields.
 */
package app.dashboard.model

import com.priratra.ontap.datasource.account.model.AccountSimpleModel
import taskoverview.TaskOverviewModel

data class TaskOverviewItem(
    val taskOverviewModel: TaskOverviewModel,
    val accountList: List<AccountSimpleModel>
)
