/*
 * After a failed sync, drops the full-sync marker and invalidates the session on the IO
 * dispatcher, then shows the morning overview.
 */
package app.main

import app.di.SuspendTask
import kotlinx.coroutines.withContext

internal class SyncFailedCoroutine(private val viewModel: MainViewModel) : SuspendTask {
    override suspend fun run() {
        withContext(viewModel.ioDispatcher) {
            viewModel.removeFullSyncCompletedUseCase()
            viewModel.authManager.invalidateSession(clearCookies = false)
        }
        viewModel.showMorningOverview()
    }
}
