package customer.support.section

import api.SupportApi
import app.network3.BaseNetworkDataSource
import com.dranero.android.crs.model.welnono.SupportSectionRequestsModelItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import maintenance.Resource
import maintenance.ResourceStatus

/**
 * Declares no members, so all shared behavior comes from BaseNetworkDataSource.
 */
class CustomerSupportSectionNetworkDataSource(
    val supportService: SupportApi
) : BaseNetworkDataSource() {

    /**
     * The section's requests: a loading state first, then the service's answer, or an error state
     * carrying the failure's message.
     */
    fun fetchSection(sectionId: String): Flow<Resource<SupportSectionRequestsModelItem>> = flow {
        emit(Resource(ResourceStatus.LOADING, data = null, message = null))
        emit(getResponse { supportService.getSupportSectionRequests(sectionId) })
    }

}
