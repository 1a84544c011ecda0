/*
 * Adapts a SurveyActivity into a no-argument callback that makes it show its leave dialog.
 */
package survey.navigation.support

import com.priratra.ontap.tasks.survey.navigation.SurveyActivity

class SurveyActivityStepInvoker(
    private val activity: SurveyActivity
) : () -> Unit {
    override fun invoke() {
        activity.showLeaveDialog()
    }
}
