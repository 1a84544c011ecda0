/*
 * Base holder for list rows that show daily coin figures. A caller first stores a CoinDay in
 * coinsState, then calls the bind methods, which read that state to fill the given text views and
 * set an indicator's visibility.
 */
package app.kpi3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.priratra.beesforce.R
import formatting.formatNumber
import app.coins.CoinDay
import extensions.show

abstract class CoinsBaseViewHolder(val layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {

    var coinsState: CoinDay? = null

    fun bindCoinsSummary(summaryText: TextView, roundText: TextView) = with(layout.context) {
        summaryText.show()
        roundText.show()

        // A missing state or missing daily coins shows as 0 rather than blank.
        summaryText.text = (coinsState?.dailyCoins?.totalCoinsEarned ?: 0).formatNumber()
        roundText.text = getString(R.string.coins_max_list, (coinsState?.dailyCoins?.maxCoins ?: 0).formatNumber())
    }

    fun bindFutureEmpty(summaryText: TextView, roundText: TextView) = with(layout.context) {
        summaryText.show()
        roundText.show()

        summaryText.text = ""
        roundText.text = getString(R.string.coins_future_empty)
    }

    fun bindIndicatorVisibility(imageView: ImageView) {
        val hidden = coinsState?.hidden ?: false

        // INVISIBLE keeps the icon's space in the layout, and a null state counts as not hidden.
        imageView.visibility = if (hidden) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
    }
}
