/*
 * Launches the filter service's flow through the fragment's BDR portfolio launcher, using the
 * fragment's context.
 */
package app.visit5

import com.priratra.ontap.visit.ToolbarFragment

class OpenBdrPortfolioAction(private val fragment: ToolbarFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.filterService.value.launch(fragment.requireContext(), fragment.bdrPortfolioLauncher)
    }
}
