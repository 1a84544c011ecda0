/*
 * Decides where startup goes from the cached auth state. An invalid token first drops the
 * full-sync marker. A failed refresh without an Authenticated status shows the morning overview. A
 * successful sync stage with the start-route flag shows loading. A completed full sync starts the
 * battery monitor and hands off to OpenHomeCoroutine. Otherwise the cached country's code picks
 * between the overview and a fresh sync with loading shown.
 */
package app.main

import androidx.lifecycle.viewModelScope
import app.auth.AuthState as AuthStatus
import app.auth.Country
import app.features3.SyncFeature
import syncstate.SyncStage
import oblanex.TicketViewHelpers
import extensions.isValid
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CheckAuthCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        if (!viewModel.authCache.authToken.isValid()) {
            viewModel.removeFullSyncCompletedUseCase()
        }
        // The refresh comes first in the && expression, so it is always attempted on the IO
        // dispatcher; the status is read only when the refresh returns false.
        if (!tokenRefreshedCoroutine(viewModel) && viewModel.authCache.authStatus != AuthStatus.Authenticated) {
            viewModel.showMorningOverview()
        } else if (viewModel.featureFlags.isEnabled(SyncFeature.SHOW_START_ROUTE_BUTTON) && viewModel.getSyncStageUseCase() == SyncStage.SUCCESS.stage) {
            viewModel.loadingVisible.value = true
        } else if (viewModel.isFullSyncCompletedUseCase()) {
            viewModel.batteryMonitor.start()
            viewModel.viewModelScope.launch { OpenHomeCoroutine(viewModel).run() }
        } else {
            val country = viewModel.authCache.country
            val status = TicketViewHelpers.findCountryByCode(country.code)
            if (status == Country.UNCHARTED) {
                viewModel.showMorningOverview()
            } else {
                viewModel.removeFullSyncCompletedUseCase()
                viewModel.loadingVisible.value = true
            }
        }
    }

    private suspend fun tokenRefreshedCoroutine(viewModel: MainViewModel): Boolean {
        return withContext(viewModel.ioDispatcher) {
            viewModel.tryRefreshToken()
        }
    }
}
