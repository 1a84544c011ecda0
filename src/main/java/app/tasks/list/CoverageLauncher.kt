package app.tasks.list

import com.priratra.ontap.tasks.coverage.view.CoverageActivity
import com.priratra.ontap.tasks.list.TaskFragment
import app.coverage.CoverageTaskModel

/**
 * Launches the coverage screen for the current visit.
 */
class CoverageLauncher(
    private val fragment: TaskFragment,
    private val items: List<CoverageTaskModel>,
) : () -> Unit {

    override fun invoke() {
        // Nothing is launched or opened without a visit id. trackCoverageCard runs right after the
        // launch is requested, not on its result.
        if (fragment.visitModel?.visitId != null) {
            fragment.activityResultLauncher.launch(
                fragment.visitModel?.visitId?.let {
                    CoverageActivity.CoverageLauncher.createIntent(
                        fragment.requireContext(),
                        it,
                        items,
                    )
                },
            )
            fragment.openCoverageCard()
        }
    }
}
