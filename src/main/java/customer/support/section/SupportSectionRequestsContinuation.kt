/*
 * Calls the support service for a section's requests, without Resource wrapping.
 */
package customer.support.section

private suspend fun CustomerSupportSectionNetworkDataSource.supportSectionRequestsContinuation(
    section: String
) = supportService.getSupportSectionRequests(section)
