package app.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dashboard.model.DayChallengeItem
import routeoverview.tasks.GetTaskOverviewContract

/**
 * The route overview's view model, built with the use case that lists the day's task overview.
 */
class OverviewViewModel(private val getTaskOverview: GetTaskOverviewContract) : ViewModel() {

    /** The day's challenges, one a task of the overview with its accounts. */
    val dataLiveData = MutableLiveData<List<DayChallengeItem>>()

    /** Reads the day's task overview; no task gives an empty list. */
    suspend fun loadDayChallenges() {
        val challenges = getTaskOverview()?.filterNotNull()?.map { item ->
            DayChallengeItem(item.taskOverviewModel.name, item.taskOverviewModel.tags, item.accountList)
        }
        dataLiveData.postValue(challenges.orEmpty())
    }
}
