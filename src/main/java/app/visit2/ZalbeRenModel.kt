/*
 * Bundles a visit model with an optional task list and account flags.
 */
package app.visit2

import account.flag2.AccountFlagModel
import app.survey.task.TaskModel

data class ZalbeRenModel(
    val visitModel: VisitModel,
    val tasks: MutableList<TaskModel>?,
    var flags: List<AccountFlagModel> = emptyList(),
) {
    override fun toString(): String {
        return "ZalbeRenModel(visitModel=$visitModel, tasks=$tasks, flags=$flags)"
    }
}
