/*
 * A callback that clears the stored sync stage and full-sync marker, then shows loading.
 */
package app.main

internal class ResetAndShowAction(
    private val viewModel: MainViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearSyncStageUseCase()
        viewModel.removeFullSyncCompletedUseCase()
        viewModel.loadingVisible.value = true
    }
}
