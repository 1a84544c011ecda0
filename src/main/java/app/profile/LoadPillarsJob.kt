/*
 * Builds the profile's pillar list on the IO dispatcher. Optional coins and variable-compensation
 * entries, each gated by its own feature flag, come first. Pillars from the use case follow, and
 * the finished list is posted to the view model's task-histories live data.
 */
package app.profile

import app.dashboard2.PillarModel
import app.features3.ProfileFeature
import com.priratra.beesforce.R
import kotlinx.coroutines.withContext

class LoadPillarsJob(private val viewModel: ProfileViewModel) {
    suspend fun run() {
        withContext(viewModel.dispatcherIo) { PillarsFetcher(viewModel).fetch() }
    }

    private class PillarsFetcher(private val viewModel: ProfileViewModel) {
        suspend fun fetch() {
            val pillarModels = ArrayList<PillarModel>()
            val variableCompName = viewModel.getApplication<android.app.Application>().getString(R.string.variable_compensation_name)
            if (viewModel.featureFlags.isFeatureEnabled(ProfileFeature.PROFILE_VARIABLE_COMPENSATION_SCREEN_FEATURE_FLAG)) {
                pillarModels.add(0, PillarModel("VARIABLE_COMPENSATION", variableCompName, pillarModels.size))
            }
            val coinsPillarName = viewModel.getApplication<android.app.Application>().getString(R.string.coins_pillar_name)
            if (viewModel.featureFlags.isFeatureEnabled(ProfileFeature.PROFILE_WALLET_SCREEN_FEATURE_FLAG)) {
                // Inserting at index 0 puts coins ahead of variable compensation; with both flags
                // on, coins gets third argument 1 and variable compensation 0.
                pillarModels.add(0, PillarModel("COINS", coinsPillarName, pillarModels.size))
            }
            pillarModels.addAll(viewModel.getPillarsUseCase())
            // postValue is needed because this runs on the IO dispatcher; toList posts a new
            // read-only list rather than the mutable builder.
            viewModel.bdrTaskHistories.postValue(pillarModels.toList())
        }
    }
}
