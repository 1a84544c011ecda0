/*
 * A ConstraintLayout that inflates one text-indicator layout as its child and exposes that
 * layout's view binding for callers to fill in.
 */
package app.stackedbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.StackedBarIndicatorTextBinding

class StackedBarIndicatorView(
    context: Context,
    set: AttributeSet?,
) : ConstraintLayout(context, set) {

    lateinit var stackedBarIndicatorTextBinding: StackedBarIndicatorTextBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing false returns the inflated root itself, which is then added and bound.
        val inflatedView = inflater.inflate(R.layout.stacked_bar_indicator_text, this, false)
        addView(inflatedView)
        stackedBarIndicatorTextBinding = StackedBarIndicatorTextBinding.bind(inflatedView)
    }
}
