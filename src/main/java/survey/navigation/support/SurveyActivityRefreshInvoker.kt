/*
 * Adapts a SurveyActivity into a no-argument callback that moves it to its last page.
 */
package survey.navigation.support

import com.priratra.ontap.tasks.survey.navigation.SurveyActivity

class SurveyActivityRefreshInvoker(
    private val activity: SurveyActivity
) : () -> Unit {
    override fun invoke() {
        activity.goToLastPage()
    }
}
