/*
 * Zero-argument action that, when invoked, makes the fragment submit its chosen justification.
 */
package app.ui.visit

import com.priratra.ontap.visit.justification.SelneDorFragment

internal class FragmentRefreshLambda(
    private val fragment: SelneDorFragment
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            this@apply.submitJustifications()
        }
    }
}
