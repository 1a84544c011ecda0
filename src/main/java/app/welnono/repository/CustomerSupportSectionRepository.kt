/*
 * Passes a section id straight to the network data source's fetchSection and returns that result
 * unchanged, with no mapping.
 */
package app.welnono.repository

import customer.support.section.CustomerSupportSectionNetworkDataSource

class CustomerSupportSectionRepository(
    private val supportSectionDataSource: CustomerSupportSectionNetworkDataSource
) : BaseRepository() {

    suspend fun getSupportSectionRequests(sectionId: String) =
        supportSectionDataSource.fetchSection(sectionId = sectionId)
}
