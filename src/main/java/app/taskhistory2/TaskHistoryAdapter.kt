/*
 * Binds a list of task history entries into TaskHistoryCardView rows of a RecyclerView. The status
 * and alignment given to the adapter are copied into each view holder when it is created, and
 * binding reads them back from the holder. For each position, binding fills the task name, an
 * optional date tag, an optional justification with a quote icon on the aligned side, the coin
 * section through the card, and an effectiveness block. Callers fill the public items list
 * directly, so they must notify the adapter after changing it.
 */
package app.taskhistory2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.endroute.model.ItemStatus
import app.taskhistory4.ItemTaskHistoryModel
import views.ViewUtils
import com.priratra.beesforce.R
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class TaskHistoryAdapter(private val taskHistoryType: ItemStatus, private val rightAligned: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount reads the size of this list, and onBindViewHolder reads entries by position.
     */
    @JvmField val items: ArrayList<ItemTaskHistoryModel> = arrayListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder is the only source of holders and there is a
        // single view type.
        val viewHolder = holder as TaskHistoryViewHolder
        val itemSnapshot = items[position]

        val viewCard = viewHolder.card
        viewCard.setTaskName(itemSnapshot.name)

        val cardBinding = viewCard.binding

        //Date Text configuration
        val justification = itemSnapshot.justification
        // A null or empty justification counts as none; this flag picks both the date tag wording
        // and whether the justification section shows.
        val hasJustification = !justification.isNullOrEmpty()

        // When executedDate is null, the date tag is hidden.
        itemSnapshot.executedDate?.toLocalDate()?.let { date ->
            val formatStringId: Int
            // Justified entries get a grey tag with the "justified in" text; all others get a
            // yellow tag with the "done in" text.
            if (hasJustification) {
                formatStringId = R.string.taskhistory_justified_in
                cardBinding.textViewDate.setBackgroundResource(R.drawable.background_tag_grey)
            } else {
                formatStringId = R.string.taskhistory_done_in
                cardBinding.textViewDate.setBackgroundResource(R.drawable.background_tag_yellow)
            }
            // MEDIUM gives a locale-dependent date form, so the exact text follows the device
            // language.
            val dateString = date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
            cardBinding.textViewDate.text = viewCard.context.getString(formatStringId, dateString)

            ViewUtils.show(cardBinding.textViewDate)
        } ?: ViewUtils.hide(cardBinding.textViewDate)

        //Task History Justification section
        val isRightAligned = viewHolder.rightAligned
        //Justification Text configuration
        if (!hasJustification) {
            // Views are recycled, so every view a previous binding may have shown is hidden again
            // here.
            ViewUtils.hide(cardBinding.textViewJustification)
            ViewUtils.hide(cardBinding.imageViewQuote)
            ViewUtils.hide(cardBinding.imageViewQuoteRight)
        } else {
            cardBinding.textViewJustification.text = justification
            ViewUtils.show(cardBinding.textViewJustification)
            // In the left-aligned case, the card's updateCoins also hides the right quote icon.
            if (isRightAligned) {
                ViewUtils.show(cardBinding.imageViewQuoteRight)
            } else {
                ViewUtils.show(cardBinding.imageViewQuote)
            }
        }

        //Coin section
        val coins = itemSnapshot.coins
        // coins may be null; the card shows a placeholder for that case when right-aligned.
        viewCard.updateCoins(coins = coins, rightAligned = isRightAligned)

        // effectivenessExecutedDate is read without a null check, unlike executedDate.
        val effectiveness = itemSnapshot.effectivenessExecutedDate.toLocalDate()
        val date = effectiveness.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
        val context = viewCard.context

        //Effectiveness section Title configuration
        val effectivenessTitle = when (viewHolder.taskHistoryType) {
            // The OPEN title takes no date argument; the other two titles embed the formatted
            // effectiveness date.
            ItemStatus.OPEN -> context.getString(R.string.taskhistory_effectiveness_title_open)
            ItemStatus.VALIDATED,
            ItemStatus.INVALIDATED -> context.getString(
                if (viewHolder.taskHistoryType == ItemStatus.VALIDATED) {
                    R.string.taskhistory_effectiveness_title_validated
                } else {
                    R.string.taskhistory_effectiveness_title_invalidated
                }, date
            )
        }

        //Effectiveness section text configuration
        val effectivenessDescription = itemSnapshot.effectivenessDetails

        // The block shows only when both title and details are non-empty, so an entry without
        // details never shows a title alone.
        if (effectivenessTitle.isNotEmpty() && (!effectivenessDescription.isNullOrEmpty())) {
            cardBinding.textViewEffectivenessTitle.text = effectivenessTitle
            cardBinding.textViewEffectivenessDescription.text = effectivenessDescription
            ViewUtils.show(cardBinding.viewEffectiveness)
        } else {
            ViewUtils.hide(cardBinding.viewEffectiveness)
        }
    }

    /**
     * Every card made here shares the adapter's single status and alignment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val card = TaskHistoryCardView(context)

        return TaskHistoryViewHolder(
            card = card,
            taskHistoryType = taskHistoryType,
            rightAligned = rightAligned
        )
    }


    /**
     * Carries the card together with copies of the adapter settings that binding needs.
     */
    internal class TaskHistoryViewHolder(
        val card: TaskHistoryCardView,
        val taskHistoryType: ItemStatus,
        val rightAligned: Boolean
    ) : RecyclerView.ViewHolder(card)
}
