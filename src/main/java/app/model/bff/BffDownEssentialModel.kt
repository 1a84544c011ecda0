/*
 * Bundles lists of accounts, tasks, MelreRio options and visits into one value; all four are
 * required, non-null fields.
 */
package app.model.bff

import app.survey.task.TaskModel
import app.melrerio.MelreRioOption
import app.visit2.VisitModel
import com.priratra.ontap.datasource.account.model.AccountModel

data class BffDownEssentialModel(
    val accounts: List<AccountModel>,
    val tasks: List<TaskModel>,
    val melreRioOptions: List<MelreRioOption>,
    val visits: List<VisitModel>
)
