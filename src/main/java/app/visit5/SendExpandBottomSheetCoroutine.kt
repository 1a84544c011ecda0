/*
 * Suspend task that waits 800 ms, then posts a request to expand the bottom sheet.
 */
package app.visit5

import kotlinx.coroutines.delay

class SendExpandBottomSheetCoroutine(private val viewModel: VisitViewModel) : app.di.SuspendTask {
    override suspend fun run() = invoke()

    suspend operator fun invoke() {
        delay(800L)
        viewModel.expandSheet.postValue(true)
    }
}
