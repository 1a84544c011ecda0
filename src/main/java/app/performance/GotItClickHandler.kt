/*
 * Triggers a got-it click on the session repository, tagged with the fragment's name.
 */
package app.performance

import com.priratra.ontap.profile.views.performance.PerformanceFragment

class GotItClickHandler(private val fragment: PerformanceFragment) : () -> Unit {
    override fun invoke() {
        fragment.sessionRepository.triggerGotItButtonClicked("PerformanceFragment")
    }
}
