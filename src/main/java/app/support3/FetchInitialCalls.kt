package app.support3

import app.di.SuspendTask

//======================================================================================================================
/**
 * Performs initial calls to fetch profile information and vendor ID.
 *
 * @property viewModel [RequestViewModel] instance for the ViewModel associated with the current activity.
 */
class FetchInitialCalls(private val viewModel: RequestViewModel) : SuspendTask {
    override suspend fun run() = invoke()

    /**
     * Fetches initial profile information and vendor ID, setting them on the corresponding LiveData objects in the [viewModel].
     */
    suspend fun invoke() {
        // The two calls run one after the other. The vendor id is requested only after the profile
        // name returns, and an exception in the first call skips the second.
        viewModel.mutableProfileName.value = viewModel.getBdrProfileNameUseCase.getBdrProfileName(viewModel.authCache.userId())
        viewModel.mutableVendorId.value = viewModel.getVendorIdUseCase()
    }
}
//======================================================================================================================
