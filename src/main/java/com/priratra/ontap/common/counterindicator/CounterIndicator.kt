/*
 * Displays a count badge. The constructor inflates counter_indicator_view into this layout, checks
 * that the background image and the label exist, and keeps the label in a TextBinding. setCount
 * then writes the number and shows the badge, or hides it.
 */
package com.priratra.ontap.common.counterindicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import extensions.hide
import extensions.show
import ui.binding.TextBinding

class CounterIndicator constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: TextBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false and addView follows, so the inflated ConstraintLayout becomes a
        // child of this view.
        val view = inflater.inflate(R.layout.counter_indicator_view, this, false)
        addView(view)
        // counter_bg is only checked, never kept; if it is absent, construction throws.
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.counter_bg) == null) {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.counter_bg)}"
            )
        }
        val counterLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.counter_label)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.counter_label)}"
            )
        binding = TextBinding(view as ConstraintLayout, counterLabel)
    }

    fun setCount(count: Int) {
        binding.run {
            // Hides the inflated child rather than this view: 3 shows "3", while 0 or -2 hide it.
            if (count > 0) {
                textView.text = "$count"
                root.show()
            } else root.hide()
        }
    }
}
