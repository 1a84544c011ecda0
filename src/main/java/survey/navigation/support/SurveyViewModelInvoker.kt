package survey.navigation.support

import com.priratra.ontap.tasks.survey.navigation.SurveyActivity

class SurveyViewModelInvoker(
    private val activity: SurveyActivity
) : () -> Unit {
    override fun invoke() {
        // Silently skipped while the activity's view model is still null.
        activity.viewModel?.saveTaskAnswer()
    }
}
