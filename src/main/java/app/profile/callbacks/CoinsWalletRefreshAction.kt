/*
 * Starts a coins sync by launching triggerCoinsSync in viewModelScope, so invoke returns at once
 * and the work ends with the view model.
 */
package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import com.priratra.ontap.profile.views.activity.CoinsWalletActivity
import kotlinx.coroutines.launch
import app.profile.triggerCoinsSync

class CoinsWalletRefreshAction(private val activity: CoinsWalletActivity) : () -> Unit {
    override fun invoke() {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch { viewModel.triggerCoinsSync() }
    }
}
