/*
 * Builds the Koin parameters for the survey view model from the activity's task, account,
 * challenge and position. It has the () -> ParametersHolder shape that ViewModelFactoryLambda
 * takes as its parameter supplier.
 */
package survey.navigation.support

import com.priratra.ontap.tasks.survey.navigation.SurveyActivity
import sydevel.TaskData
import org.koin.core.parameter.ParametersHolder

class SurveyDataBuilder(
    private val activity: SurveyActivity
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        val surveyData =
            activity.taskModel?.let { taskModel ->
                activity.position?.let {
                    // Only the task model, account name, challenge id and position vary here. The
                    // trailing 0, 0 and empty string are the same on every call.
                    TaskData(
                        taskModel,
                        null,
                        activity.accountName,
                        activity.challengeId,
                        it,
                        0,
                        0,
                        ""
                    )
                }
            }
        // If taskModel or position is null, surveyData is null, so the holder carries one null
        // element rather than being empty.
        return ParametersHolder(mutableListOf(surveyData))
    }
}
