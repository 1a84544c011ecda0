package survey.navigation.support

import com.priratra.ontap.tasks.survey.navigation.SurveyActivity
import sydevel.TaskData
import org.koin.core.parameter.ParametersHolder

class SurveyDataBuilder(
    private val activity: SurveyActivity
) : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        // Null unless both task model and position are set; the list then holds a single null
        // entry rather than being empty.
        val surveyData =
            activity.taskModel.value?.let { taskModel ->
                activity.position.value?.let {
                    // The remaining fields are fixed at null, zero, zero and empty string.
                    TaskData(
                        taskModel,
                        null,
                        activity.accountName.value,
                        activity.challengeId.value,
                        it,
                        0,
                        0,
                        ""
                    )
                }
            }
        return ParametersHolder(mutableListOf(surveyData))
    }
}
