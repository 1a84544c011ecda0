package ontap.sync.retry

/**
 * Invalidates the session on logout.
 */
suspend fun logoutContinuation(viewModel: SyncViewModel) =
    viewModel.authManager.invalidateSession(true)
