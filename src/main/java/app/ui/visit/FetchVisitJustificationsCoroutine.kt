/*
 * Loads justification options on the view model's IO dispatcher and posts them to
 * visitJustifications for its observers.
 */
package app.ui.visit

import kotlinx.coroutines.withContext

class FetchVisitJustificationsCoroutine(
    private val viewModel: SelneDorViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.run {
            withContext(ioDispatcher) {
                visitJustifications.postValue(getSelneDorOptions())
            }
        }
    }
}
