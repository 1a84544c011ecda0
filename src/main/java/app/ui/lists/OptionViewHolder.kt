package app.ui.lists

import android.view.View
import android.widget.TextView
import com.priratra.beesforce.R

/**
 * Holds the label view of an option row.
 */
class OptionViewHolder(view: View?) {
    // Throws if the view is null or lacks this id, because the cast is to a non-null TextView.
    val target: Any = view?.findViewById<View>(R.id.zendesk_category_item) as TextView
}
