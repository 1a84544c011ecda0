/*
 * Exposes four sections as LiveData. Each emits LoadingState first, then the result of one
 * injected source called with accountId and includeArchived. Because they use the liveData
 * builder, each source is called only once its LiveData gains an active observer, not at
 * construction. lastUpdated is set only after the open challenge section finishes, so it stays
 * empty until that section has been observed and loaded.
 */
package app.midalin.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import java.time.LocalDateTime
import app.state.LoadingState
import app.usecase2.GetPocKpisUseCase
import app.usecase2.KpiRepository
import app.usecase2.GetRewardsOpenChallengesUseCase
import app.usecase2.TaskHistoryRepository
import app.tracking.RewardsTracker

class RewardsViewModel(
    private val accountId: String,
    private val beesAccountId: String,
    private val getRecentRedemptionUseCase: KpiRepository,
    private val getCompletedChallengesUseCase: TaskHistoryRepository,
    private val getSuggestionsUseCase: GetPocKpisUseCase,
    private val getOpenChallengeUseCase: GetRewardsOpenChallengesUseCase,
    private val includeArchived: Boolean,
    val trackingManager: RewardsTracker
) : ViewModel() {

    private val mutableLastUpdated = MutableLiveData<LocalDateTime>()
    val lastUpdated: MutableLiveData<LocalDateTime> = mutableLastUpdated

    val allRecentRedemptions = liveData {
        emit(LoadingState)
        emit(getRecentRedemptionUseCase.fetchKpis(accountId, includeArchived))
    }

    val allCompletedChallenges = liveData {
        emit(LoadingState)
        emit(getCompletedChallengesUseCase.fetchTasks(accountId, includeArchived))
    }

    val allSuggestions = liveData {
        emit(LoadingState)
        emit(getSuggestionsUseCase(accountId, includeArchived))
    }

    val allOpenChallenge = liveData {
        emit(LoadingState)
        // Only this source also receives beesAccountId, and the timestamp is posted only after its
        // result has been emitted.
        emit(getOpenChallengeUseCase.fetchRewards(accountId, beesAccountId, includeArchived))
        // The open challenge is the last section to load, so it stamps the update time.
        mutableLastUpdated.postValue(LocalDateTime.now())
    }
}
