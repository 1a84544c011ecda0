package challenges

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsTracker
import app.challenge.DayChallengeCardView
import app.dashboard.model.DayChallengeItem
import com.priratra.beesforce.R
import taskoverview.TaskTag

/**
 * The route overview's day challenges, one card each. A tap on a card's accounts line opens its
 * account list and closes the one open before; pendingPosition is the open card, which back closes.
 */
internal class ConversationComponent(private val tracker: AnalyticsTracker) :
    RecyclerView.Adapter<ConversationComponent.ChallengeViewHolder>() {

    @JvmField
    val items = ArrayList<DayChallengeItem>()

    var pendingPosition: Int? = null

    private var expandedPosition: Int? = null

    class ChallengeViewHolder(val card: DayChallengeCardView) : RecyclerView.ViewHolder(card)

    /** Shows items as they now stand. */
    fun refresh() = notifyDataSetChanged()

    /** Opens the card at position, or closes it when it is the open one. */
    fun selectPosition(position: Int) {
        val previous = expandedPosition
        expandedPosition = if (previous == position) null else position
        pendingPosition = expandedPosition
        previous?.let { notifyItemChanged(it) }
        if (previous != position) {
            notifyItemChanged(position)
            tracker.trackPocListClicked(items[position].accountList.size.toLong())
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChallengeViewHolder(DayChallengeCardView(parent.context))

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        val item = items[position]
        val resources = holder.card.resources
        with(holder.card) {
            setTitle(item.title)
            setTags(item.tags.orEmpty().map { tag ->
                resources.getString(
                    if (tag == TaskTag.EXECUTION) R.string.day_challenge_tag_execution else R.string.day_challenge_tag_high_frequency,
                )
            })
            setComboText(resources.getQuantityString(R.plurals.day_challenge_accounts, item.accountList.size, item.accountList.size))
            setAccountList(item.accountList)
            animateExpand(position == expandedPosition, false)
            expandCallback = { holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(::selectPosition) }
        }
    }
}
