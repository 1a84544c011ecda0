/*
 * Fetches the vendor list for the cached user's account and store through the repository, with the
 * call wrapped in safeApiCall. On success the returned vendors replace ConfigCache.norriToVendors.
 * On error the message is only logged with Timber, so this code leaves the cached vendors
 * untouched.
 */
package app.norrito

import app.result2.handleResult
import app.result2.safeApiCall
import com.dranero.android.crs.model.norrito.NorriToVendor
import config.ConfigCache
import app.norrito.repository.NorriToRepository as MultiContractRepository
import timber.log.Timber

class NorriToUseCase(private val repository: MultiContractRepository) {
    suspend fun retrieveVendors() {
        // The account and store are read from the cached user model on every call.
        val user = ConfigCache.userModel
        safeApiCall { repository.fetchVendors(user.accountId, user.storeId) }.handleResult(
            onSuccess = {
                ConfigCache.norriToVendors = it.norriToVendors as ArrayList<NorriToVendor>
            },
            error = {
                Timber.d("Vendors unavailable \n" + it.message)
            }
        )
    }
}
