/*
 * Chooses what follows a completed full sync by raising exactly one of the view model's flags, or
 * none. It checks, in order, whether the morning overview is due, the performance flag, whether a
 * day challenge is due, and the bottom navigation flag.
 */
package app.main

import app.di.SuspendTask
import androidx.lifecycle.viewModelScope
import app.features3.ConfigGateFlag
import app.features3.FeatureKey as FeatureKey2
import app.features3.PerformanceFeature
import kotlinx.coroutines.launch

internal class OpenHomeCoroutine(private val viewModel: MainViewModel) : SuspendTask {
    override suspend fun run() {
        // When the overview is not due, only the bottom navigation flag decides between the phone
        // dialog and the error flag.
        if (!viewModel.shouldShowMorningOverviewUseCase(viewModel.authCache.userId())) {
            if (viewModel.featureFlags.isEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)) {
                viewModel.updatePhoneDialogVisible.value = true
            } else {
                viewModel.errorVisible.value = true
            }
        } else if (viewModel.featureFlags.isEnabled(PerformanceFeature.SHOW_PERFORMANCE_OVERVIEW)) {
            // The viewed date is recorded in both overview branches before the flag is raised.
            viewModel.setMorningOverviewViewedDate()
            viewModel.syncInProgress.value = true
        } else if (viewModel.shouldShowDayChallengeUseCase()) {
            if (viewModel.featureFlags.isEnabled(FeatureKey2.DAY_CHALLENGES)) {
                viewModel.setMorningOverviewViewedDate()
                viewModel.tokenRefreshing.value = true
            }
        } else if (viewModel.featureFlags.isEnabled(ConfigGateFlag.BOTTOM_NAVIGATION_BAR)) {
            viewModel.updatePhoneDialogVisible.value = true
        } else {
            viewModel.errorVisible.value = true
        }
    }
}
