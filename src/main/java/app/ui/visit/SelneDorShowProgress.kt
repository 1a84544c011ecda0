/*
 * Turns on the fragment's dalnoZo state display; the passed index is not used.
 */
package app.ui.visit

import com.priratra.ontap.visit.justification.SelneDorFragment

class SelneDorShowProgress(
    private val fragment: SelneDorFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.showDalnoZoState(true)
    }
}
