package app.taskhistory.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.priratra.beesforce.R

/**
 * Custom view which acts as a header card.
 * It extends [FrameLayout] and inflates a layout named `item_header_card`.
 */
class HeaderCardView(context: Context) : FrameLayout(context, null, 0) {
    /**
     * With attachToRoot true, inflate returns this view, so the lookup searches the inflated
     * child; a missing id throws here.
     */
    val textViewLabel: TextView = LayoutInflater.from(context)
        .inflate(R.layout.item_header_card, this, true)
        .findViewById<TextView>(R.id.item_header_label)!!
}
