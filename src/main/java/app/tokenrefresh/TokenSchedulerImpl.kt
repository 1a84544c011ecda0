/*
 * Schedules a single delayed token request worker through WorkManager. Scheduling, cancelling and
 * observing all rely on the same TOKEN_WORK name and tag.
 */
package app.tokenrefresh

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.priratra.ontap.auth.worker.RequestTokenWorker
import java.util.concurrent.TimeUnit

class TokenSchedulerImpl(context: Context) : TokenScheduler {

    private val workManager: WorkManager = WorkManager.getInstance(context)
    /**
     * Holds the most recent delay passed in and is read only inside scheduleWork.
     */
    private var delaySeconds: Long = 0L

    override fun scheduleWork(delaySeconds: Long) {
        this.delaySeconds = delaySeconds
        val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(RequestTokenWorker::class.java)
                .setInitialDelay(this.delaySeconds, TimeUnit.SECONDS)
                .addTag("TOKEN_WORK")
                .build()

        // Because REPLACE is used, a new call cancels any pending request. For example, scheduling
        // 60 seconds and then 30 seconds leaves only the 30-second request.
        workManager.beginUniqueWork(
            "TOKEN_WORK",
            ExistingWorkPolicy.REPLACE,
            workRequest
        ).enqueue()
    }

    override fun cancelWork() {
        // This cancels by the tag added at build time, which matches the unique work enqueued
        // above.
        workManager.cancelAllWorkByTag("TOKEN_WORK")
    }

    override fun observeWork(): LiveData<List<WorkInfo>> {
        return workManager.getWorkInfosByTagLiveData("TOKEN_WORK")
    }
}
