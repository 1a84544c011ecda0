package app.melrerio.viewmodel

import com.priratra.ontap.tasks.melrerio.navigation.MelreRioActivity
import org.koin.core.parameter.ParametersHolder as a_2

class JustificationAnswersProvider(
    private val activity: MelreRioActivity
) : () -> a_2
{
    // Values are read from the activity on each call. Their list order fixes which position each
    // value takes, so reordering changes what receivers get.
    override fun invoke(): a_2 {
        return a_2(
            mutableListOf(
                activity.accountId,
                activity.visitId,
                activity.totalTasks,
                activity.accountName,
                activity.challengeId,
            )
        )
    }
}
