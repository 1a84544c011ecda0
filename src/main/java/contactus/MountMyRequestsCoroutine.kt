/*
 * Extension that collects the account's support-section requests and posts a MyRequestsLinkState
 * to sectionState for each emitted Resource. It suspends until that flow completes. Loading and
 * error states come from the status; both indicators come from the data.
 */
package contactus

import dispatch2.DispatcherProvider
import app.support4.MyRequestsLinkState
import com.dranero.android.crs.model.welnono.SupportSectionRequestsModelItem
import contactus.CustomerSupportSectionViewModel as CustomerSupportSectionBEESViewModel
import config.ConfigCache
import customersupport.CustomerSupportFlags
import maintenance.Resource
import maintenance.ResourceStatus

suspend fun CustomerSupportSectionBEESViewModel.mountMyRequestsLink() {
	// Missing data or a null field counts as false, and the new-message flag is reread from the
	// cache on every emission.
	customerSupportSectionUseCase.repository
		.getSupportSectionRequests(DispatcherProvider.getAccountId())
		.collect { response: Resource<SupportSectionRequestsModelItem> ->
			sectionState.postValue(
				MyRequestsLinkState(
					isLoading = response.status == ResourceStatus.LOADING,
					hasError = response.status == ResourceStatus.ERROR,
					hasMyRequests = response.data?.hasRequests == true,
					hasNewIndicator = response.data?.hasNewComments == true,
					isNewMessageIndicatorEnabled = (ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)?.newMessageIndicatorEnabled == true
				)
			)
		}
}
