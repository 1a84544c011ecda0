/*
 * Creates a new CustomerSupportSectionNetworkDataSource on each call, wrapping whatever
 * ApiHolder.formsInterface holds at that moment.
 */
package app.di12

import customer.support.section.CustomerSupportSectionNetworkDataSource
import app.apiholder.ApiHolder

object CustomerSupportSectionNetworkDataSourceFactory : Function0<CustomerSupportSectionNetworkDataSource> {
    override fun invoke(): CustomerSupportSectionNetworkDataSource = CustomerSupportSectionNetworkDataSource(ApiHolder.formsInterface)
}
