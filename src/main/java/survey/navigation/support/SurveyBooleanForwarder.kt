package survey.navigation.support

import com.priratra.ontap.tasks.survey.navigation.SurveyActivity

// The survey screen's view model, which the activity holds as viewModel8.
private val SurveyActivity.viewModel get() = viewModel8

class SurveyBooleanForwarder(
    private val activity: SurveyActivity
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Does nothing while the activity has no view model or use case.
        activity.viewModel?.savePopupAnswerUseCase?.setSubmittable(value)
    }
}
