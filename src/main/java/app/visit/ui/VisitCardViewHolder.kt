/*
 * Holds a visit card with a 500 ms throttled listener that reports the clicked position.
 */
package app.visit.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.AbstractThrottledClickListener
import com.priratra.ontap.visit.common.view.ItemVisitCard

class VisitCardViewHolder(val card: ItemVisitCard) : RecyclerView.ViewHolder(card) {
    var onItemClickListener: ((Int) -> Unit)? = null
    val clickListener = object : AbstractThrottledClickListener(500) {
        override fun onThrottledClick(v: View) {
            // Read at click time; RecyclerView gives NO_POSITION (-1) when the item is no longer
            // in the adapter.
            onItemClickListener?.invoke(absoluteAdapterPosition)
        }
    }
}
