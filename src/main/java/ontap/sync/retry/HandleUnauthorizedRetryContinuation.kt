package ontap.sync.retry

/**
 * Shows the unauthorized error.
 */
suspend fun handleUnauthorizedRetryContinuation(viewModel: SyncViewModel) =
    viewModel.showUnauthorizedError()
