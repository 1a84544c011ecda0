/*
 * Back-press handler that logs a cancel event with the current account count, or zero when none
 * are loaded, then finishes the host activity.
 */
package app.prirorex.ui

import androidx.activity.OnBackPressedCallback
import com.priratra.ontap.bdr_clients.PriroRexListFragment

internal class ExitOnBackPressed(private val fragment: PriroRexListFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        val viewModel = fragment.viewModel
        viewModel.bdrPortfolioAnalytics.trackZalbeRenCancelled(viewModel.accounts.value?.size ?: 0)
        fragment.activity?.finish()
    }
}
