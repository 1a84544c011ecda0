package ontap.sync.retry

/**
 * On an unauthorized error: refreshes the token and syncs again, else shows the error.
 */
suspend fun handleUnauthorizedErrorContinuation(viewModel: SyncViewModel) {
    // The running sync is cancelled before the token refresh and any full resync.
    viewModel.cancelSync()

    if (viewModel.authManager.refreshToken()) {
        viewModel.syncAllEntities()
    } else {
        viewModel.showUnauthorizedError()
    }
}
