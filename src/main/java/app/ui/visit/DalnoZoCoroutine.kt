package app.ui.visit

import app.di.SuspendTask
import kotlinx.coroutines.withContext

/**
 * Runs the contextual sync on ioDispatcher instead of the caller's dispatcher.
 */
internal suspend fun SelneDorViewModel.dalnoZoCoroutine() =
    withContext(ioDispatcher) { dalnoZoInnerCoroutine() }

/** The same sync as a task, for the sync button's Java click listener (CoroutineScopes.launch). */
class DalnoZoCoroutine(private val viewModel: SelneDorViewModel) : SuspendTask {
    override suspend fun run() = viewModel.dalnoZoCoroutine()
}
