package app.results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.visit3.VisitFilter
import com.priratra.ontap.visit.VisitFragment

/**
 * Takes the result of a screen that the visit screen starts: after a check-in or check-out the
 * list falls back to all visits while the red-flags filter is on. The type is kept for the
 * callers' form; the visit screen is its only one.
 */
class VisitResultCallback(
    private val fragment: VisitFragment,
    private val type: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val didCheckInOrOut = result.data?.getBooleanExtra("DID_CHECK_IN_OR_CHECK_OUT", false) ?: false
        val viewModel = fragment.viewModel
        if (result.resultCode == Activity.RESULT_OK && didCheckInOrOut && viewModel.isRedFlagsFilterEnabled()) {
            viewModel.setFilter(VisitFilter.ALL_VISITS, null)
        }
    }
}
