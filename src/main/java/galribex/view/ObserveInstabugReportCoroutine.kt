/*
 * Resolves the account id on the IO dispatcher and sets it as the listener's report text. Only
 * when Instabug is built and the report flag is on does it register the listener's lifecycle
 * observer.
 */
package galribex.view

import androidx.lifecycle.Lifecycle
import com.instabug.library.Instabug as AppContextProvider
import app.features3.InstabugReportFlag as FeatureToggle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.ObserveInstabugReportCoroutine(
    viewModel: InstabugReportViewModel,
    lifecycle: Lifecycle,
    accountId: String?,
    visitId: String?
) {
    // The account id is resolved on the view model's IO dispatcher
    val accountIdJob = async(viewModel.ioDispatcher) {
        viewModel.AccountIdAsyncCoroutine(accountId, visitId)
    }

    viewModel.instabugListener.apply {
        // Suspends until the id resolves; a null result leaves the report text unchanged and adds
        // no observer.
        val accountIdResult = accountIdJob.await()
        if (accountIdResult != null) {
            reportText = accountIdResult
            if (AppContextProvider.isBuilt() && featureFlags.isFeatureEnabled(FeatureToggle.INSTABUG_REPORT)) {
                lifecycle.addObserver(lifecycleObserver)
            }
        }
    }
}
