/*
 * Suspending wrapper that returns the view model's getAccountId result for the given account and
 * visit ids.
 */
package galribex.view

internal suspend fun InstabugReportViewModel.AccountIdAsyncCoroutine(accountId: String?, visitId: String?): String? =
    getAccountId(accountId, visitId)
