/*
 * Adapts a fixed list of ticket detail items for a RecyclerView, one row per item. getItemViewType
 * maps Field items to INFORMATION, Content and ContentWithAttachments to PUBLIC_COMMENTS, and
 * everything else to DIVIDER. onCreateViewHolder inflates the matching layout and builds its
 * binding by hand from the child views. onBindViewHolder marks whether a comment row sits at the
 * final position and then calls the holder's bind. The ticket dates and vendor id given to the
 * constructor are handed to every CommentViewHolder.
 */
package ticketdetails.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import com.dranero.android.crs.model.publiccomments.Content
import com.dranero.android.crs.model.publiccomments.v2.ContentWithAttachments
import com.dranero.android.crs.model.ticketdetails.Field
import com.dranero.android.crs.model.ticketdetails.TicketDetailsView
import ui.bindings2.FrameLayoutBinding
import ui.bindings2.InformationItemBinding
import ui.bindings2.PublicCommentItemBinding

public class TicketDetailsAdapter(
    private val ticketCreatedDate: String,
    private val ticketUpdatedDate: String,
    private val vendorId: String,
    private val itemList: List<TicketDetailsView>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every holder created below extends BaseViewHolder, so the final cast holds for all three row
     * types.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only comment rows track their position: with 5 items, position 4 gives isLastItem true
        // and positions 0 to 3 give false. The cast relies on comment items getting
        // PUBLIC_COMMENTS, which the fallback branch of onCreateViewHolder turns into a
        // CommentViewHolder.
        if (itemList[position] is Content ||
            itemList[position] is ContentWithAttachments
        ) {
            (holder as CommentViewHolder).isLastItem = (position == itemList.size - 1)
        }
        (holder as BaseViewHolder).bind(ticketDetailsView = itemList[position])
    }

    // Views are looked up by ID; a missing one fails with its resource name.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than INFORMATION or DIVIDER, PUBLIC_COMMENTS included, falls through
        // to the comment layout.
        return when (viewType) {
            ItemType.INFORMATION.type -> {
                // attachToRoot is false because RecyclerView adds the row itself; parent only
                // supplies layout parameters.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ticket_details_information, parent, false)
                // missingId names the view being checked, so the exception reports the first
                // absent one; it moves to the title only after content is found.
                var missingId = R.id.ticket_details_item_content
                val content = ViewBindings.findChildViewById<AppCompatTextView>(
                    view,
                    R.id.ticket_details_item_content
                )
                if (content != null) {
                    // The layout's root must be a ConstraintLayout, or this cast throws.
                    val root = view as ConstraintLayout
                    val title = ViewBindings.findChildViewById<AppCompatTextView>(
                        view,
                        R.id.ticket_details_item_title
                    )
                    if (title != null) {
                        return InformationViewHolder(
                            InformationItemBinding(root, content, title)
                        )
                    }
                    missingId = R.id.ticket_details_item_title
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            ItemType.DIVIDER.type -> {
                // The elvis guard covers only a null inflate result; a root that is not a
                // FrameLayout fails the cast instead.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ticket_details_divider, parent, false)
                    ?: throw NullPointerException("rootView")
                DividerViewHolder(
                    FrameLayoutBinding(view as FrameLayout)
                )
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_public_comment, parent, false)
                // Views are checked in the order date, description, divider, title, and missingId
                // is updated before each lookup, so a failure reports the first absent view.
                var missingId = R.id.public_comment_date
                val date = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.public_comment_date)
                if (date != null) {
                    missingId = R.id.public_comment_description
                    val description = ViewBindings.findChildViewById<AppCompatTextView>(
                        view,
                        R.id.public_comment_description
                    )
                    if (description != null) {
                        missingId = R.id.public_comment_divider
                        val divider = ViewBindings.findChildViewById<View>(view, R.id.public_comment_divider)
                        if (divider != null) {
                            missingId = R.id.public_comment_title
                            val title = ViewBindings.findChildViewById<AppCompatTextView>(
                                view,
                                R.id.public_comment_title
                            )
                            if (title != null) {
                                // The adapter's dates and vendor id are passed through unchanged.
                                return CommentViewHolder(
                                    PublicCommentItemBinding(
                                        view as ConstraintLayout,
                                        date,
                                        description,
                                        divider,
                                        title
                                    ),
                                    ticketCreatedDate,
                                    ticketUpdatedDate,
                                    vendorId
                                )
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }

    /**
     * Count and types are read straight from itemList, which the adapter itself never modifies.
     */
    override fun getItemCount() = itemList.size

    /**
     * The checks run in order, so an item that is neither a Field nor a comment type is shown as a
     * divider row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemList[position]) {
            is Field -> ItemType.INFORMATION.type
            is Content,
            is ContentWithAttachments -> ItemType.PUBLIC_COMMENTS.type

            else -> ItemType.DIVIDER.type
        }
    }
}
