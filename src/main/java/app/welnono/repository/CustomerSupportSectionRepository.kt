package app.welnono.repository

import app.welnono.repository.BaseRepository as o_2
import customer.support.section.CustomerSupportSectionNetworkDataSource

class CustomerSupportSectionRepository(
    private val supportSectionDataSource: CustomerSupportSectionNetworkDataSource
) : o_2() {

    /**
     * The section id goes straight to the data source, and its result is returned unchanged.
     */
    suspend fun getSupportSectionRequests(sectionId: String) =
        supportSectionDataSource.fetchSection(sectionId = sectionId)
}
