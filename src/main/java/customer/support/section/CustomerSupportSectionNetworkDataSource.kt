package customer.support.section

import api.SupportApi
import app.network3.BaseNetworkDataSource

/**
 * Declares no members, so all shared behavior comes from BaseNetworkDataSource.
 */
class CustomerSupportSectionNetworkDataSource(
    val supportService: SupportApi
) : BaseNetworkDataSource() {

}
