package survey.navigation.support

import com.priratra.ontap.tasks.survey.navigation.SurveyActivity
import sydevel.TaskData

class SurveyDataBuilder(
    private val activity: SurveyActivity
) : () -> nm0.a_2 {
    override fun invoke(): nm0.a_2 {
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
        return nm0.a_2(mutableListOf(surveyData))
    }
}
