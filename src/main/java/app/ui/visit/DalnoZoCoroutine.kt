package app.ui.visit

import kotlinx.coroutines.withContext

/**
 * Runs the contextual sync on ioDispatcher instead of the caller's dispatcher.
 */
internal suspend fun SelneDorViewModel.dalnoZoCoroutine() =
    withContext(ioDispatcher) { dalnoZoInnerCoroutine() }
