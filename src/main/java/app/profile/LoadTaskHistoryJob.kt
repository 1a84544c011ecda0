/*
 * Fetches the user's task history on the IO dispatcher and posts it to the user-detail live data
 * that task selection reads first.
 */
package app.profile

import kotlinx.coroutines.withContext

class LoadTaskHistoryJob(private val viewModel: ProfileViewModel) {
    suspend fun run() {
        withContext(viewModel.dispatcherIo) { TaskHistoryFetcher(viewModel).fetch() }
    }

    private class TaskHistoryFetcher(private val viewModel: ProfileViewModel) {
        suspend fun fetch() {
            viewModel.userBdrDetail.postValue(viewModel.getTaskHistoryUseCase())
        }
    }
}
