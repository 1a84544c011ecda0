package app.tokenrefresh

import androidx.lifecycle.LiveData
import androidx.work.WorkInfo

/**
 * TokenSchedulerImpl keeps at most one pending refresh, and scheduling again replaces it.
 */
interface TokenScheduler {
    /**
     * The method have the responsibility to schedule the token refresh
     * based on delay
     * @param delaySeconds
     */
    fun scheduleWork(delaySeconds: Long)

    /**
     * The method that cancel the work in case is necessary
     */
    fun cancelWork()

    /**
     * This method return the work info to lister for token process
     * @return LiveData<List<WorkInfo>>
     */
    fun observeWork(): LiveData<List<WorkInfo>>

}
