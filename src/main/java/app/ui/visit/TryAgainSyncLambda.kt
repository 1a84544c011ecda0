/*
 * Try-again action for a failed sync: it increments the fragment's retryCount and reports it,
 * relaunches dalnoZoCoroutine in the view model scope, shows the sync button as loading and clicks
 * it, then marks the fragment pending and rechecks the dialog.
 */
package app.ui.visit

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.visit.justification.SelneDorFragment
import kotlinx.coroutines.launch
import app.state5.LoadState

internal class TryAgainSyncLambda(
    private val fragment: SelneDorFragment,
    private val forceReload: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.apply {
            retryCount += 1
            syncService.triggerDalnoZoTryAgainButtonClicked("SelneDorFragment", retryCount)
            isInitialized = false
            with(visitViewModel) {
                viewModelScope.launch {
                    dalnoZoCoroutine()
                }
            }
            bindingDefault!!.dalnoZoButton.state = LoadState.LOADING
            bindingDefault!!.dalnoZoButton.performClick()
            isPending = true
            visitViewModel.checkDialogShow(forceReload, false)
        }
    }
}
