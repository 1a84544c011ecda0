/*
 * Sets the fragment's isInitialized flag to true; calling it again changes nothing.
 */
package app.ui.visit

import com.priratra.ontap.visit.justification.SelneDorFragment

class SelneDorMarkFlagSet(
    private val fragment: SelneDorFragment
) : () -> Unit {
    override fun invoke() {
        fragment.isInitialized = true
    }
}
