/*
 * Callable that finishes the given coverage activity each time it is invoked.
 */
package app.tasks.coverage3

import com.priratra.ontap.tasks.coverage.view.CoverageActivity

class CloseCoverageAction(private val activity: CoverageActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }

}
