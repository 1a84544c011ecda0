/*
 * Exposes the new-experience flag and a lazily built LiveData that turns the repository's
 * my-requests responses for the current account into MyRequestsLinkState values. Each response's
 * status and payload map to one state object, and the new-message-indicator flag is read from
 * ConfigCache again for every response.
 */
package contactus

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import config.ConfigCache
import customersupport.CustomerSupportFlags
import dispatch2.DispatcherProvider
import app.ui.SwitchingLiveData
import app.support4.MyRequestsLinkState
import maintenance.ResourceStatus
import app.welnono.repository.CustomerSupportSectionRepository

class CustomerSupportViewModel(
    private val customerSupportSectionRepository: CustomerSupportSectionRepository
): ViewModel() {

    /**
     * Read once at construction; a missing or mistyped flags entry gives false.
     */
    val isEnabled = (ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags)?.customerSupportSectionNewExperienceEnabled == true

    val titleState = MutableLiveData<String>()
    val boolState = MutableLiveData<Boolean>()
    val subtitleState = MutableLiveData<String>()
    val flagState = MutableLiveData<Boolean>()
    val messageState = MutableLiveData<String>()

    // Section state of the current account, loaded on first use
    val accountDataLazy: SwitchingLiveData<MyRequestsLinkState> = SwitchingLiveData {
        // For example, a SUCCESS response whose data has requests but no new comments maps to
        // isLoading false, hasError false, hasMyRequests true and hasNewIndicator false; null data
        // sets both data flags to false.
        liveData {
            // emitSource forwards every emission of the repository flow for the account id taken
            // when this block runs.
            emitSource(customerSupportSectionRepository.getSupportSectionRequests(DispatcherProvider.getAccountId()).asLiveData())
        }.map { response ->
            MyRequestsLinkState(
                isLoading = response.status == ResourceStatus.LOADING,
                hasError = response.status == ResourceStatus.ERROR,
                hasMyRequests = response.data?.hasRequests == true,
                hasNewIndicator = response.data?.hasNewComments == true,
                isNewMessageIndicatorEnabled = (ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags)?.newMessageIndicatorEnabled == true
            )
        }
    }

}
