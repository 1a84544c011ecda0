package app.visit5

import kotlinx.coroutines.delay

private class StopShimmerCoroutine(private val viewModel: VisitViewModel) {
    suspend operator fun invoke() {
        delay(1000L)
        // Direct assignment, unlike postValue, has to run on the main thread.
        viewModel.shimmerVisible.value = false
    }
}
