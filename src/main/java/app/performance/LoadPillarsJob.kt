/*
 * Loads pillars on the IO dispatcher, then sets them with setValue, which needs the main thread.
 */
package app.performance

import kotlinx.coroutines.withContext

class LoadPillarsJob(private val viewModel: PerformanceViewModel) {

    suspend fun run() {
        val pillars = withContext(viewModel.dispatcherIo) {
            viewModel.getPillarsUseCase()
        }

        viewModel.mutablePillars.value = pillars
    }
}
