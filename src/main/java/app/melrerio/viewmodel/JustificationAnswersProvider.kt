/*
 * Builds Koin parameters from the activity's current values on each call, so values changed on the
 * activity are picked up.
 */
package app.melrerio.viewmodel

import com.priratra.ontap.tasks.melrerio.navigation.MelreRioActivity
import org.koin.core.parameter.ParametersHolder

class JustificationAnswersProvider(
    private val activity: MelreRioActivity
) : () -> ParametersHolder
{
    override fun invoke(): ParametersHolder {
        // The values are positional, so reordering them changes what a consumer reading by index
        // receives.
        return ParametersHolder(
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
