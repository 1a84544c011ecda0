/*
 * Groups a title, a nullable list of task tags and a list of accounts into one data item compared
 * by value.
 */
package app.dashboard.model

import com.priratra.ontap.datasource.account.model.AccountSimpleModel
import taskoverview.TaskTag

data class DayChallengeItem(
    val title: String,
    val tags: List<TaskTag>?,
    val accountList: List<AccountSimpleModel>
)
