/*
 * Bundles five boolean flags for the requests link, compared by value.
 */
package app.support4

data class CustomerSupportSectionMyRequestsLinkView(
    val isLoading: Boolean,
    val isError: Boolean,
    val hasRequests: Boolean,
    val hasNewComments: Boolean,
    val newMessageEnabled: Boolean
)
