package survey.navigation.support

import com.priratra.ontap.tasks.survey.navigation.SurveyActivity

// The survey screen's view model, which the activity holds as viewModel8.
private val SurveyActivity.viewModel get() = viewModel8

class SurveyViewModelInvoker(
    private val activity: SurveyActivity
) : () -> Unit {
    override fun invoke() {
        // Silently skipped while the activity's view model is still null.
        activity.viewModel?.saveTaskAnswer()
    }
}
