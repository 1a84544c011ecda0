/*
 * Reports the got-it click to syncService, marks the fragment pending, and asks the view model to
 * show the dialog without reset.
 */
package app.ui.visit

import com.priratra.ontap.visit.justification.SelneDorFragment

class SelneDorGotItClick(
    private val fragment: SelneDorFragment
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            syncService.triggerGotItButtonClicked("SelneDorFragment")
            isPending = true
            visitViewModel.checkDialogShow(show = true, reset = false)
        }
    }
}
