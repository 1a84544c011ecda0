package navigator

import android.content.Context
import android.content.Intent
import com.priratra.ontap.tasks.taskhistory.TaskHistoryActivity

/** Opens the screens the POC KPI tab links to. */
interface PocKpiNavigator {
    fun navigateToTaskHistory(context: Context, accountId: String, visitId: String?, pocId: String, challengeId: String)
}

/** Opens the task history under the extras TaskHistoryActivity reads. */
class PocKpiNavigatorImpl : PocKpiNavigator {
    override fun navigateToTaskHistory(context: Context, accountId: String, visitId: String?, pocId: String, challengeId: String) {
        context.startActivity(
            Intent(context, TaskHistoryActivity::class.java)
                .putExtra("ACCOUNT_ID", accountId)
                .putExtra("VISIT_ID_BUNDLE", visitId)
                .putExtra("POC_ID_BUNDLE", pocId)
                .putExtra("CHALLENGE_ID_BUNDLE", challengeId)
        )
    }
}
