/*
 * Waits one second, then hides the shimmer; setting value directly needs the main thread.
 */
package app.visit5

import app.di.SuspendTask
import kotlinx.coroutines.delay

class StopShimmerCoroutine(private val viewModel: VisitViewModel) : SuspendTask {
    override suspend fun run() {
        delay(1000L)
        viewModel.shimmerVisible.value = false
    }
}
