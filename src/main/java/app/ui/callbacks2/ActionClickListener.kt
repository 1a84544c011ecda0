package app.ui.callbacks2

import android.view.View
import app.visit3.VisitFilter
import com.priratra.beesforce.R
import com.priratra.ontap.visit.ToolbarFragment

/**
 * Click listener of the visit list toolbar's red-flags chip: the list then shows only the visits
 * with red flags, and the chip's label goes to analytics. Type 3 is the toolbar, its only caller.
 */
class ActionClickListener(
    private val type: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = target as ToolbarFragment
        fragment.getVisitViewModel().setFilter(
            VisitFilter.RED_FLAGS_VISITS_ONLY,
            fragment.getString(R.string.red_flags_filter_red_flags_only)
        )
    }
}
