/*
 * Shows a list of CoinDay entries in a RecyclerView, choosing one of four row layouts from each
 * entry's type. getItemViewType returns the type's ordinal, onCreateViewHolder maps that ordinal
 * to a holder wrapping a freshly inflated binding, and onBindViewHolder checks the holder's class
 * to fill its views. Every bind first stores the current entry in the holder's coinsState, then
 * passes text views to the holder's bind helpers. Daily rows also pick gradient colors and a
 * background image per day type. New lists given to the ListAdapter are diffed with DIFF_CALLBACK.
 */
package app.kpi3

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coins.CoinDay
import app.coins.CoinDayType
import app.animation.ViewAnimations.setDebouncedClickListener
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.CoinsDailyBinding
import com.priratra.beesforce.databinding.CoinsMonthlyBinding
import com.priratra.beesforce.databinding.CoinsPowerDayBinding
import com.priratra.beesforce.databinding.CoinsTodayBinding

/**
 * powerDayNumber and openPowerDayCallback are handed to every PowerDayViewHolder this adapter
 * creates; other holders never receive them.
 */
class CoinsAdapter(
    private val powerDayNumber: Int,
    private val openPowerDayCallback: () -> Unit,
) :
    ListAdapter<CoinDay, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The enum ordinal is the view type, so onCreateViewHolder must compare against ordinals of
     * the same CoinDayType enum for rows to match.
     */
    override fun getItemViewType(position: Int): Int =
        currentList[position].type.ordinal


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Only Monthly, PowerDay and Today get their own layouts; every other type, such as
        // Active, Missed or UnworkedPrevious, falls to the final branch and uses the daily row.
        return if (viewType == CoinDayType.Monthly.ordinal) {
            MonthlyCoinsViewHolder(
                CoinsMonthlyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else if (viewType == CoinDayType.PowerDay.ordinal) {
            PowerDayViewHolder(
                CoinsPowerDayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                powerDayNumber,
                openPowerDayCallback
            )
        } else if (viewType == CoinDayType.Today.ordinal) {
            TodayCoinsViewHolder(
                CoinsTodayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            DailyCoinsViewHolder(
                CoinsDailyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Returns the same count ListAdapter would, taken from the currently submitted list.
     */
    override fun getItemCount(): Int =
        currentList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Dispatch is by holder class, which follows from the view type chosen above, so each
        // branch reads the binding type its holder was built with.
        if (holder is MonthlyCoinsViewHolder) {
            holder.coinsState = currentList[position]
            holder.binding.apply {
                holder.bindCoinsSummary(txtCurrentCoins, txtMaxCoins)
            }
        } else if (holder is DailyCoinsViewHolder) {
            holder.coinsState = currentList[position]
            holder.binding.apply {

                val mainColor: Int
                val secondaryColor: Int
                val backgroundRes: Int

                // All three vals must be assigned in every branch, because they are used after the
                // when for the shader and background.
                when (holder.coinsState!!.type) {
                    CoinDayType.Active -> {
                        mainColor =
                            ContextCompat.getColor(root.context, R.color.color_gradients_02_start)
                        secondaryColor =
                            ContextCompat.getColor(root.context, R.color.color_gradients_02_end)
                        holder.bindCoinsSummary(txtCurrentCoins, txtMaxCoins)
                        backgroundRes = R.drawable.ic_coins_background
                    }
                    CoinDayType.Missed -> {
                        mainColor =
                            ContextCompat.getColor(root.context, R.color.grey_gradient_start)
                        secondaryColor =
                            ContextCompat.getColor(root.context, R.color.grey_gradient_end)
                        backgroundRes = R.drawable.ic_coins_background_unworked
                        holder.bindCoinsSummary(txtCurrentCoins, txtMaxCoins)
                    }
                    else -> {
                        imgSeparator.setImageResource(R.drawable.coins_separator_inactive)
                        backgroundRes = R.drawable.ic_coins_background_unworked
                        mainColor =
                            ContextCompat.getColor(root.context, R.color.color_gradients_02_start)
                        secondaryColor =
                            ContextCompat.getColor(root.context, R.color.color_gradients_02_end)
                        if (holder.coinsState!!.type == CoinDayType.UnworkedPrevious) {
                            // INVISIBLE keeps the views' space in the layout, so the row keeps its
                            // size.
                            txtCurrentCoins.visibility = View.INVISIBLE
                            txtMaxCoins.visibility = View.INVISIBLE
                        } else {
                            holder.bindFutureEmpty(txtCurrentCoins, txtMaxCoins)
                        }
                    }

                }

                txtDayNumber.apply {
                    // The gradient runs horizontally from x 0 to the measured width of the
                    // position string and down to textSize; CLAMP repeats the end colors past that
                    // width, so for a 20px wide string everything right of 20px takes
                    // secondaryColor.
                    paint.shader = LinearGradient(
                        0f,
                        0f,
                        paint.measureText(position.toString()),
                        textSize,
                        intArrayOf(
                            mainColor,
                            secondaryColor
                        ),
                        null,
                        Shader.TileMode.CLAMP
                    )
                    text = position.toString()
                }
                imgDayBackground.setImageResource(backgroundRes)
                // Replaces the position text set just above with the entry's day value, while the
                // shader keeps the width measured from the position.
                txtDayNumber.text = holder.coinsState?.dailyCoins?.day.toString()
                txtDateCoins.text = holder.coinsState?.date
                holder.bindIndicatorVisibility(imgSeparator)
            }
        } else if (holder is PowerDayViewHolder) {
            holder.coinsState = currentList[position]
            holder.binding.apply {
                // Rebinding sets a new debounced listener each time, replacing the one from the
                // holder's previous row.
                imgInfo.setDebouncedClickListener {
                    holder.openPowerDayCallback()
                }
                txtDateCoins.text = holder.coinsState?.date
                holder.bindCoinsSummary(txtCurrentCoins, txtMaxCoins)
                holder.bindIndicatorVisibility(imgSeparator)
                // The holder's powerDay integer fills the single format argument of the
                // coins_power_day string.
                txtPowerDayMultiplier.text = root.context.getString(
                    R.string.coins_power_day,
                    holder.powerDay
                )
            }
        } else if (holder is TodayCoinsViewHolder) {
            holder.coinsState = currentList[position]
            holder.binding.apply {
                holder.bindIndicatorVisibility(imgSeparator)

                // A today entry with zero coins earned gets the empty treatment; any other total
                // shows the summary.
                if (holder.coinsState!!.dailyCoins.totalCoinsEarned == 0) {
                    holder.bindFutureEmpty(txtCurrentCoins, txtMaxCoins)
                } else {
                    holder.bindCoinsSummary(txtCurrentCoins, txtMaxCoins)
                }
            }
        }
    }

    companion object {
        /**
         * Both checks use CoinDay equality, so an entry whose contents change counts as a
         * different item and is animated as a removal plus an insertion, not an in-place change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CoinDay>() {
            override fun areItemsTheSame(oldItem: CoinDay, newItem: CoinDay): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: CoinDay, newItem: CoinDay): Boolean =
                oldItem == newItem
        }
    }
}
