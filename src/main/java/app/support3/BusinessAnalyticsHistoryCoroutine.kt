/*
 * Logs a history-requested analytics event on the IO dispatcher, passing both the account's
 * challengeId and the view model's.
 */
package app.support3

import kotlinx.coroutines.withContext

internal suspend fun RequestViewModel.businessAnalyticsHistoryCoroutine() {
    withContext(dispatcherIO) {
        requestedAnalyticsEvents.trackHistoryRequested(
            account.challengeId,
            account.accountId,
            account.name,
            challengeId,
        )
    }
}
