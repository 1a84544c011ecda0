package app.ui.visit

import com.priratra.ontap.visit.justification.SelneDorFragment

class SelneDorResetActivityFlag(
    private val fragment: SelneDorFragment
) : () -> Unit {
    override fun invoke() {
        // Does nothing when the fragment has no selneDorActivity.
        fragment.selneDorActivity?.apply {
            isFirstPage = false
        }
    }
}
