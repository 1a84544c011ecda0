/*
 * Builds a task history card by inflating a layout into a FrameLayout and collecting its child
 * views into a binding by hand, failing at construction if any required view is missing. The
 * adapter sets the name through setTaskName and calls updateCoins on every bind. updateCoins picks
 * one of three arrangements: right-aligned with a coin count, right-aligned without one, or
 * left-aligned with no coin section. Each arrangement rewrites constraints on the inner
 * ConstraintLayout. Those changes stay on the view after recycling, so every branch reconnects the
 * date's top edge.
 */
package app.taskhistory2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBindings
import app.helpers.LayoutUtils
import app.ui.binding3.TaskHistoryCardBinding
import views.ViewUtils
import com.priratra.beesforce.R

/**
 * Card view for a task history item.
 * It configures the coin section and moves the date and
 * justification constraints depending on the coins and the alignment.
 */
class TaskHistoryCardView(context: Context) : FrameLayout(
    context,
    null,
    0,
    R.style.TaskHistoryCardView
) {

    /**
     * Assigned once in init and read by the adapter and by the coin methods below.
     */
    val binding: TaskHistoryCardBinding

    init {
        // Inflating with this as root attaches the layout's views as children of the card, so the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.view_task_history_card, this)
        // Only checked for presence, the binding does not keep it
        findRequiredView<Barrier>(R.id.barrier_effectiveness)
        // Arguments are positional and must follow the binding constructor's order; swapping two
        // views of the same type would still compile but bind the wrong view.
        binding = TaskHistoryCardBinding(
            this,
            findRequiredView<Barrier>(R.id.barrier_header),
            findRequiredView<ConstraintLayout>(R.id.constraintLayout_card),
            findRequiredView<ImageView>(R.id.imageView_coin),
            findRequiredView<ImageView>(R.id.imageView_quote),
            findRequiredView<ImageView>(R.id.imageView_quote_right),
            findRequiredView<TextView>(R.id.textView_coin_counter),
            findRequiredView<TextView>(R.id.textView_coin_counter_null),
            findRequiredView<TextView>(R.id.textView_date),
            findRequiredView<TextView>(R.id.textView_effectiveness_description),
            findRequiredView<TextView>(R.id.textView_effectiveness_title),
            findRequiredView<TextView>(R.id.textView_justification),
            findRequiredView<TextView>(R.id.textView_task_name),
            findRequiredView<ConstraintLayout>(R.id.view_effectiveness)
        )
        // The card fills the width and wraps its height, which suits a vertical list row.
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Searches the card's descendants by id and throws with the resource name when the view is
     * absent.
     */
    private fun <T : View> findRequiredView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Handles the right-aligned case with a known count: it shows the number and the normal coin
     * icon, and places the date below the header barrier with the larger margin.
     */
    private fun setupNonNullCoins(coins: Int) {
        ViewUtils.show(binding.textViewCoinCounter)
        ViewUtils.hide(binding.textViewCoinCounterNull)

        // Zero is shown as "0"; only a null count uses the placeholder.
        binding.textViewCoinCounter.text = coins.toString()

        val coinImage = context.getDrawable(R.drawable.ic_coin)
        binding.imageViewCoin.setImageDrawable(coinImage)

        //Anchor the date below the header to change its vertical margin
        val constraintSet = ConstraintSet()
        val layout = binding.constraintLayoutCard
        val dateTextView = binding.textViewDate
        // Cloning copies the layout's current constraints, so applying the set changes only the
        // date's top anchor.
        constraintSet.clone(layout)
        constraintSet.connect(
            dateTextView.id,
            ConstraintSet.TOP,
            binding.barrierHeader.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(layout)
        // The margin is set after applyTo, because applying the set writes back the margins
        // captured by the clone.
        LayoutUtils.setTopMargin(dateTextView, resources.getDimension(R.dimen.spacing_24))
    }

    /**
     * rightAligned picks between the coin section and the left layout; coins only matters when
     * right-aligned.
     */
    fun updateCoins(coins: Int?, rightAligned: Boolean) {
        if (rightAligned) {
            // The coin icon is visible in both right-aligned cases; only its image differs.
            ViewUtils.show(binding.imageViewCoin)
            if (coins != null) {
                setupNonNullCoins(coins)
            } else {
                // A null count shows the placeholder text and the unavailable icon, and the date
                // moves below the icon with a smaller margin.
                ViewUtils.hide(binding.textViewCoinCounter)
                ViewUtils.show(binding.textViewCoinCounterNull)

                val coinImage = context.getDrawable(R.drawable.ic_coin_not_available)
                binding.imageViewCoin.setImageDrawable(coinImage)

                //Anchor the date below the coin image to change its vertical margin
                val constraintSet = ConstraintSet()
                val layout = binding.constraintLayoutCard
                val dateTextView = binding.textViewDate
                constraintSet.clone(layout)
                constraintSet.connect(
                    dateTextView.id,
                    ConstraintSet.TOP,
                    binding.imageViewCoin.id,
                    ConstraintSet.BOTTOM
                )
                constraintSet.applyTo(layout)
                LayoutUtils.setTopMargin(dateTextView, resources.getDimension(R.dimen.spacing_20))
            }
        } else {
            // The left layout hides the whole coin section and the right quote icon, so only the
            // left quote can show.
            ViewUtils.hide(binding.imageViewCoin)
            ViewUtils.hide(binding.textViewCoinCounter)
            ViewUtils.hide(binding.textViewCoinCounterNull)
            ViewUtils.hide(binding.imageViewQuoteRight)

            //Move the justification next to the left quote and the date to the start
            val constraintSet = ConstraintSet()
            val layout = binding.constraintLayoutCard
            val dateTextView = binding.textViewDate
            val justificationTextView = binding.textViewJustification
            constraintSet.clone(layout)
            // The justification spans from the left quote's end to the card's end, with its top
            // aligned to the quote's top.
            constraintSet.connect(
                justificationTextView.id,
                ConstraintSet.START,
                binding.imageViewQuote.id,
                ConstraintSet.END
            )
            constraintSet.connect(
                justificationTextView.id,
                ConstraintSet.END,
                layout.id,
                ConstraintSet.END
            )
            constraintSet.connect(
                justificationTextView.id,
                ConstraintSet.TOP,
                binding.imageViewQuote.id,
                ConstraintSet.TOP
            )
            // The date sits below the header barrier and at the card's start.
            constraintSet.connect(
                dateTextView.id,
                ConstraintSet.TOP,
                binding.barrierHeader.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                dateTextView.id,
                ConstraintSet.START,
                layout.id,
                ConstraintSet.START
            )
            // Clearing END leaves only the start anchor, so the date is no longer pulled toward
            // the end.
            constraintSet.clear(dateTextView.id, ConstraintSet.END)
            constraintSet.applyTo(layout)
            // The justification text reads from the start side to match its left quote.
            justificationTextView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
    }

    fun setTaskName(taskName: String) {
        binding.textViewTaskName.text = taskName
    }
}
