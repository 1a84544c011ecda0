package survey.navigation.support

import com.priratra.ontap.tasks.survey.navigation.SurveyActivity

class SurveyBooleanForwarder(
    private val activity: SurveyActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Does nothing while the activity has no view model or use case.
        activity.viewModel?.savePopupAnswerUseCase?.setSubmittable(value)
    }
}
