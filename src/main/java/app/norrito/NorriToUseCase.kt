package app.norrito

import app.result2.handleResult
import app.result2.safeApiCall
import com.dranero.android.crs.model.norrito.NorriToVendor
import config.ConfigCache
import dispatch2.DispatcherProvider
import repository.MultiContractRepository
import repository.VendorsRequest
import timber.log.Timber

class NorriToUseCase(private val repository: MultiContractRepository) {
    /**
     * On success the vendors are stored in ConfigCache. On failure the call only logs, so any
     * earlier vendor list is kept.
     */
    suspend fun retrieveVendors() {
        // The query is read from the cached user model on every call.
        val query = ConfigCache.getUserModel().query
        safeApiCall(
            VendorsRequest(
                repository,
                DispatcherProvider.getDispatcher(),
                query,
                null
            )
        ).handleResult(
            onSuccess = {
                ConfigCache.norriToVendors = it.norriToVendors as ArrayList<NorriToVendor>
            },
            onError = {
                Timber.d("Vendors unavailable \n" + it.message)
            }
        )
    }
}
