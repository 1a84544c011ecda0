/*
 * Renders one public comment row in one of two forms, chosen by a cached feature flag. bind reads
 * the flag on every call and passes the item to bindV1, which expects a Content, or to bindV2,
 * which expects a ContentWithAttachments; an item of the other class fails the cast. Both paths
 * treat an id of zero as the ticket's opening entry and show only the creation date. Otherwise
 * they fill the title, message, date and new-message marker. bindV2 joins the comment's components
 * into one text and puts a CommentLinkSpan over each URL component.
 */
package ticketdetails.view

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import oblanex.TicketViewHelpers
import com.priratra.beesforce.R
import com.dranero.android.crs.model.publiccomments.Content
import com.dranero.android.crs.model.publiccomments.v2.ContentWithAttachments
import com.dranero.android.crs.model.ticketdetails.TicketDetailsView
import config.ConfigCache
import customersupport.CustomerSupportFlags
import ui.bindings2.PublicCommentItemBinding

class CommentViewHolder(
    val viewBinding: PublicCommentItemBinding,
    val ticketCreatedDate: String,
    ticketUpdatedDate: String,
    vendorId: String
) : BaseViewHolder(viewBinding.root) {
    /**
     * Set by the adapter before each bind; true hides the divider under this row.
     */
    var isLastItem: Boolean = false

    override fun bind(ticketDetailsView: TicketDetailsView) {
        // A missing key, or a value of another type, gives null, which selects bindV1.
        val flags = ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags
        if (flags?.commentsWithLink == true) {
            bindV2(ticketDetailsView = ticketDetailsView)
        } else {
            bindV1(ticketDetailsView = ticketDetailsView)
        }
    }

    private fun bindV1(ticketDetailsView: TicketDetailsView) {
        // Throws ClassCastException if the item is not a Content.
        val comment: Content = ticketDetailsView as Content
        // An id of 0 marks the ticket's opening entry: only ticketCreatedDate is shown, and the
        // date view is hidden when that string is empty.
        if (comment.id == 0L) {
            if (ticketCreatedDate.isEmpty()) {
                viewBinding.date.visibility = View.GONE
            }
            viewBinding.date.text = ticketCreatedDate
            viewBinding.title.visibility = View.GONE
            viewBinding.divider.visibility = View.GONE
            viewBinding.description.visibility = View.GONE
        } else {
            viewBinding.divider.visibility = if (isLastItem) View.GONE else View.VISIBLE
            // This adds the indicator when true and clears the title drawables when false.
            showNewIndicator(show = comment.isNew)
            viewBinding.title.text = authorLabel(isFromSupportAgent = comment.isFromSupportAgent)
            viewBinding.description.text = comment.message
            // createDate is reformatted by TicketViewHelpers, while the opening entry shows
            // ticketCreatedDate exactly as given.
            viewBinding.date.text = TicketViewHelpers.formatDateTime(dateString = comment.createDate)
            viewBinding.title.visibility = View.VISIBLE
            viewBinding.description.visibility = View.VISIBLE
        }
    }

    private fun bindV2(ticketDetailsView: TicketDetailsView) {
        val comment: ContentWithAttachments = ticketDetailsView as ContentWithAttachments
        // Same opening-entry rule as bindV1, with the id converted to Long before the comparison.
        if (comment.id.toLong() == 0L) {
            if (ticketCreatedDate.isEmpty()) {
                viewBinding.date.visibility = View.GONE
            }
            viewBinding.date.text = ticketCreatedDate
            viewBinding.title.visibility = View.GONE
            viewBinding.divider.visibility = View.GONE
            viewBinding.description.visibility = View.GONE
        } else {
            viewBinding.divider.visibility = if (isLastItem) View.GONE else View.VISIBLE
            showNewIndicator(show = comment.unread)
            viewBinding.title.text = authorLabel(isFromSupportAgent = comment.agent)

            // Every component's alias is appended in order, so the shown text is all aliases
            // joined, e.g. "See " + "guide" + "." gives "See guide.".
            val builder = StringBuilder()

            // Pairs each URL component's alias with the span that opens it.
            val links = mutableListOf<Pair<String, CommentLinkSpan>>()
            comment.components.forEach { component ->
                builder.append(component.alias)

                if (component.isUrl) {
                    links.add(
                        Pair(
                            component.alias,
                            CommentLinkSpan(
                                holder = this,
                                component = component,
                                view = ticketDetailsView
                            )
                        )
                    )
                }
            }

            if (links.isNotEmpty()) {
                val content = builder.toString()
                val spannable = SpannableString(content)
                // Each span covers the first occurrence of its alias in the joined text; in "See
                // guide." the alias "guide" gives start 4 and end 9.
                links.forEach { link ->
                    val start = content.indexOf(link.first)
                    val end = start + link.first.length
                    spannable.setSpan(link.second, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // LinkMovementMethod routes taps on the text to the spans' onClick; without it the
                // links would not respond.
                viewBinding.description.apply {
                    setLinksClickable(true)
                    movementMethod = LinkMovementMethod.getInstance()
                    setText(spannable, TextView.BufferType.SPANNABLE)
                }
            } else {
                // With no URL components the joined aliases are set as plain text.
                viewBinding.description.text = builder.toString()
            }

            viewBinding.date.text = TicketViewHelpers.formatDateTime(dateString = comment.createDate)
            viewBinding.title.visibility = View.VISIBLE
            viewBinding.description.visibility = View.VISIBLE
        }
    }

    /**
     * The drawable goes on the title's start side, so it moves to the right in right-to-left
     * layouts; false clears all four compound drawables.
     */
    fun showNewIndicator(show: Boolean) {
        if (show) {
            viewBinding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.new_message_indicator,
                0,
                0,
                0
            )
            viewBinding.title.compoundDrawablePadding =
                viewBinding.root.resources.getDimensionPixelSize(R.dimen.cs_margin_drawable)
        } else {
            viewBinding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Agent comments get a fixed label; otherwise the formatted string takes the account name from
     * ConfigCache.userModel, which must be non-null or the !! throws.
     */
    fun authorLabel(isFromSupportAgent: Boolean): String {
        return if (isFromSupportAgent) {
            viewBinding.root.resources.getString(R.string.title_public_comments_bees_care)
        } else {
            viewBinding.root.resources.getString(
                R.string.poc_name_tittle,
                ConfigCache.userModel.accountName!!
            )
        }
    }
}
