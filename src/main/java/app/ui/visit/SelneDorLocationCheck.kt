package app.ui.visit

import app.helpers.LocationViewUtils
import com.priratra.ontap.visit.justification.SelneDorFragment

class SelneDorLocationCheck(
    private val fragment: SelneDorFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            val context = requireContext()
            // Submits only when a GPS provider exists. Otherwise it shows the GPS dialog and marks
            // the activity as on its first page.
            when (justificationViewModel.run { LocationViewUtils.isGpsEnabled(context) }) {
                true -> {
                    // The picked justification is stored on the visit before it is submitted.
                    SubmitJustificationLambda(this)()
                    submitJustifications()
                }

                else -> {
                    showGpsDisabledDialog()
                    // Skipped when the fragment has no selneDorActivity.
                    selneDorActivity?.isFirstPage = true
                }
            }
        }
    }
}
