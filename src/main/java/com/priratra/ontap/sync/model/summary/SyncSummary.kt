/*
 * Tallies progress over a fixed total of sync items. Each SyncWorkerStatus passed to
 * updateSyncProgress counts as a success or a failure, and both also count toward completed, which
 * drives syncProgress and hasFinished. NOT_STARTED and COMPLETED change nothing. resetFailedState
 * takes the failed items back out of completed so they can be counted again.
 */
package com.priratra.ontap.sync.model.summary

import com.priratra.ontap.sync.model.status.Status
import com.priratra.ontap.sync.model.worker.SyncWorkerStatus
import app.sync.error.SyncError as SyncErrorInfo

data class SyncSummary(
    val total: Int = 0,
    var succeed: Int = 0,
    var failed: Int = 0,
    var completed: Int = 0,
    var anyEssentialEntityHasFailed: Boolean = false,
    var error: SyncErrorInfo? = null
) {

    // Yields 0 when there is nothing to sync (total == 0).
    val syncProgress: Int get() = try {
        (100 * completed) / total
    } catch (e: ArithmeticException) {
        // ArithmeticException comes only from a zero total. Otherwise integer division truncates:
        // 3 of 8 completed gives 300 / 8 = 37.
        0
    }

    fun hasFinished(): Boolean = total == completed

    private fun increaseCompleted() {
        completed++
    }

    private fun increaseFailed(error: SyncErrorInfo?) {
        // Only the latest failure's error is kept, and each failure overwrites it, even with null.
        failed++
        this.error = error
        increaseCompleted()
    }

    private fun increaseSucceed() {
        succeed++
        increaseCompleted()
    }

    val isFailed: Boolean get() = failed > 0

    fun resetFailedState() {
        if (isFailed) {
            // Example: with total 10, completed 7 and failed 2, the counts become completed 5 and
            // failed 0, so hasFinished stays false until two more items report. error is not
            // cleared.
            completed -= failed
            failed = 0
            anyEssentialEntityHasFailed = false
        }
    }

    /**
     * The flag is a sticky OR: once an essential entity fails, it stays true until
     * resetFailedState.
     */
    private fun updateEssentialFailed(status: SyncWorkerStatus) {
        anyEssentialEntityHasFailed =
            anyEssentialEntityHasFailed || (status.syncEntity?.isEssential == true)
    }

    fun updateSyncProgress(sync: SyncWorkerStatus) {
        when (sync.status) {
            Status.NOT_STARTED -> {}
            Status.SUCCEED -> increaseSucceed()
            Status.FAILED -> {
                increaseFailed(sync.error)
                updateEssentialFailed(sync)
            }

            Status.COMPLETED -> {}
        }
    }
}
