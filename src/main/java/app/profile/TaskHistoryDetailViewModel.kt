/*
 * Holds the task history chosen for the detail screen and republishes it unchanged through
 * LiveData, which is also reachable as liveTaskDetails.
 */
package app.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.tracking.TaskHistoryReporter
import bdr2.BdrTaskHistoryModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskHistoryDetailViewModel(
    app: Application,
    @JvmField val bdrTaskAnalytics: TaskHistoryReporter
) : AndroidViewModel(app) {
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO


    val taskHistoryDetailLive = MutableLiveData<BdrTaskHistoryModel>()
    val liveTaskDetails get() = taskHistoryDetailLive


    fun loadUserBdrTaskHistories(taskHistory: BdrTaskHistoryModel) {
        viewModelScope.launch {
            withContext(dispatcherIo) {
                // postValue from the IO thread hands delivery to the main thread, so observers get
                // the value after this method has returned.
                taskHistoryDetailLive.postValue(taskHistory)
            }
        }
    }
}
