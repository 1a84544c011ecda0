/*
 * Fetches ticket details and public comments, sends messages and attachments, and reports each
 * outcome through callbacks. showFullInformation first stores the ticket segments. When the
 * commentsWithLink flag is on, it splits each V2 comment's plain body into text and link
 * components. It then builds a flat display list: a header item, the description field, the ticket
 * fields, and, if comments exist, a divider followed by comments sorted by date. segments is
 * lateinit and is assigned only on a successful showFullInformation, so reading it before then
 * throws.
 */
package ticketdetails

import app.error.ChainedException as ErrorResponse
import maintenance.ResourceStatus
import app.result2.handleResult
import app.result2.safeApiCall
import app.ticketdetails.retrieveTicketDetails
import app.ticketdetails.sendAttachment
import app.ticketdetails.sendMessage
import app.ticketdetails.TicketDetailsRepository
import com.dranero.android.crs.model.welnono.TicketSubmitFile
import com.dranero.android.crs.model.welnono.TicketSubmitFileResult
import com.dranero.android.crs.model.publiccomments.Content
import com.dranero.android.crs.model.publiccomments.PublicComments
import com.dranero.android.crs.model.publiccomments.component.CommentLinkComponent
import com.dranero.android.crs.model.publiccomments.v2.ContentWithAttachments
import com.dranero.android.crs.model.publiccomments.v2.PublicCommentsV2
import com.dranero.android.crs.model.ticketdetails.Field
import com.dranero.android.crs.model.ticketdetails.Segment
import com.dranero.android.crs.model.ticketdetails.SendMessageModel
import com.dranero.android.crs.model.ticketdetails.TicketDetails
import com.dranero.android.crs.model.ticketdetails.TicketDetailsDivider
import com.dranero.android.crs.model.ticketdetails.TicketDetailsView
import config.ConfigCache
import customersupport.CustomerSupportFlags
import dispatch2.DispatcherProvider

class TicketDetailsUseCase(
    private val repository: TicketDetailsRepository,
    dispatcherProvider: DispatcherProvider
) {
    lateinit var segments: List<Segment>

    suspend fun sendAttachment(
        file: TicketSubmitFile,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        val resource = repository.getResponse { repository.sendAttachment(file) }
        // Any non-SUCCESS status goes to onError, and a null message arrives as the text "null". A
        // SUCCESS with null data calls neither callback.
        when (resource.status) {
            ResourceStatus.SUCCESS -> {
                (resource.data as TicketSubmitFileResult?)?.let {
                    onSuccess.invoke(it.token)
                }
            }

            else -> {
                onError.invoke(resource.message.toString())
            }
        }
    }

    suspend fun sendMessage(
        model: SendMessageModel,
        ticketId: String,
        text: String,
        onSuccess: (Boolean) -> Unit,
        onFailure: (ErrorResponse) -> Unit
    ) {
        safeApiCall { repository.sendMessage(ticketId, model) }.handleResult(
            onSuccess = {
                onSuccess.invoke(it)
            },
            error = {
                onFailure.invoke(it)
            }
        )
    }

    suspend fun showFullInformation(
        ticketId: String,
        onLoaded: (List<TicketDetailsView>, TicketDetails) -> Unit,
        onFailure: (ErrorResponse) -> Unit
    ) {
        // result is a pair: first holds the comments, either PublicComments or PublicCommentsV2,
        // and second holds the TicketDetails.
        safeApiCall { repository.retrieveTicketDetails(ticketId) }.handleResult(
            onSuccess = { result ->
                val ticketDetails = result.second
                this.segments = ticketDetails.segment
                val cfg = ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags
                if (cfg != null && cfg.commentsWithLink) {
                    // With the flag on, the comments must be PublicCommentsV2, or this cast
                    // throws.
                    val publicComments = result.first as PublicCommentsV2
                    with(publicComments) {
                        // for each comment i need to parse the plain body and replace linkID for components
                        content.forEach { contentWithAttachments ->
                            contentWithAttachments.components = arrayListOf()
                            val plainBody = contentWithAttachments.plainBody
                            val links = contentWithAttachments.links
                            val components = contentWithAttachments.components

                            // The lookahead splits just before each '#' that is followed by a
                            // letter, digit or underscore, so every piece keeps its leading '#'.
                            // For example, "see #ab_1 now" becomes "see " and "#ab_1 now". Empty
                            // pieces are dropped by the isNotEmpty check below.
                            plainBody.split("(?=#[a-zA-Z0-9_])".toRegex()).forEach { link ->
                                // when it line starts with "#", try to match to one of the link ids
                                if (link.startsWith("#")) {
                                    // Among the link ids that the piece starts with, the longest
                                    // one wins. With ids #ab and #abc, the piece "#abcd" maps to
                                    // #abc. A '#' piece that matches no id adds no component, so
                                    // its text is dropped.
                                    links.filter { link.indexOf(it.linkId) == 0 }.maxByOrNull { it.linkId.length }?.let {
                                        // found a link
                                        if (link.indexOf(it.linkId) == 0) {
                                            // The visible text is the alias, or the URL when the
                                            // alias is empty.
                                            components.add(
                                                CommentLinkComponent(
                                                    it.alias.ifEmpty { it.url },
                                                    it.url,
                                                    true
                                                )
                                            )
                                            // let's check the rest of the components
                                            val extractRestOfText = link.substringAfter(it.linkId, link)
                                            // The text after the id becomes plain text. For the
                                            // piece "#abc d" with id #abc, " d" is added. A piece
                                            // that is exactly the id adds nothing more.
                                            if (extractRestOfText.isNotEmpty()) {
                                                components.add(
                                                    CommentLinkComponent(
                                                        extractRestOfText,
                                                        isUrl = false
                                                    )
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    // just a regular text, let's process it
                                    if (link.isNotEmpty()) {
                                        // Non-'#' text is kept as-is, including any '#' that is
                                        // not followed by an id character.
                                        components.add(
                                            CommentLinkComponent(
                                                link,
                                                isUrl = false
                                            )
                                        )
                                    }
                                }
                            }

                        }
                    }
                }
                val details = arrayListOf<TicketDetailsView>()
                val cfg2 = ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags
                if (cfg2 != null && cfg2.commentsWithLink) {
                    // The header item depends on the same flag as the parsing: an otherwise empty
                    // ContentWithAttachments with id "0" when the flag is on, or a Content built
                    // from empty and zero values when it is off.
                    val ticketDetailsDescriptionFakeComment = "0"
                    details.add(
                        ContentWithAttachments(
                            id = ticketDetailsDescriptionFakeComment
                        )
                    )
                } else {
                    details.add(Content("", 0, "", false, false))
                }
                details.add(
                    Field(
                        true,
                        "",
                        "description",
                        ticketDetails.description
                    )
                )
                details.addAll(ticketDetails.fields)
                when (val comments = result.first) {
                    is PublicComments -> {
                        if (comments.content.isNotEmpty()) {
                            // The divider appears only when there are comments, so with no
                            // comments the ticket fields end the list.
                            details.add(TicketDetailsDivider())
                        }
                        // sortedWith returns a new list ordered oldest first by createDate, and
                        // result.first keeps its original order. A comments object of any other
                        // type matches neither branch and adds nothing.
                        details.addAll(comments.content.sortedWith(ContentCreateDateComparator()))
                    }

                    is PublicCommentsV2 -> {
                        if (comments.content.isNotEmpty()) {
                            details.add(TicketDetailsDivider())
                        }
                        // The V2 branch uses the same oldest-first ordering, via the comparator
                        // for the attachment-bearing type.
                        details.addAll(comments.content.sortedWith(ContentWithAttachmentsDateComparator()))
                    }
                }
                onLoaded.invoke(details, ticketDetails)
            },
            error = { onFailure.invoke(it) }
        )
    }
}
