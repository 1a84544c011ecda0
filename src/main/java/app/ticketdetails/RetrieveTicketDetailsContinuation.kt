/*
 * Fetches a ticket's details from the API and its public comments from the data source, and
 * returns both as a pair with the comments first. Which comment source is used depends on the
 * CustomerSupportFlags read from ConfigCache.
 */
package app.ticketdetails

import app.result2.safeApiCall

import com.dranero.android.crs.model.publiccomments.IPublicComments
import com.dranero.android.crs.model.publiccomments.PublicComments
import com.dranero.android.crs.model.ticketdetails.TicketDetails

import config.ConfigCache

import customersupport.CustomerSupportFlags

suspend fun TicketDetailsRepository.retrieveTicketDetails(ticketId: String): Pair<IPublicComments, TicketDetails> {
    val ticketDetails = api.getTicketDetails(ticketId)
    // If the flags are missing or showCommentsEnabled is not true, this yields an empty
    // PublicComments with no data-source call; otherwise commentsWithLink chooses the linked
    // variant.
    val publicComments: IPublicComments =
        if ((ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)
                ?.showCommentsEnabled == true
        ) {
            if ((ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)
                    ?.commentsWithLink == true
            ) {
                dataSource.getPublicCommentsWithLink(ticketId)
            } else {
                dataSource.getPublicComments(ticketId)
            }
        } else {
            PublicComments()
        }
    // Marking comments as read runs only when commentsWithLink is not true; it runs inside
    // safeApiCall and before the pair is returned.
    if ((ConfigCache.cache.get("CustomerSupportFlagsKey") as? CustomerSupportFlags)
            ?.commentsWithLink != true
    ) {
        safeApiCall {
            markAsRead((publicComments as PublicComments).newCommentIds, ticketId)
        }
    }
    return publicComments to ticketDetails
}
