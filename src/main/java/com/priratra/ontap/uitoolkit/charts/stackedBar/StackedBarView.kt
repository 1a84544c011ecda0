/*
 * A compound view that pairs a StackedBarChart with its StackedBarTextContent legend, taken from
 * the stacked_bar_view layout. init inflates the layout, binds both children by ID, and hands one
 * TypedArray of StackedBarView attributes to both before recycling it. setItems drops items with
 * no positive value and gives the same list to both children, so legend rows and bar segments keep
 * the same order.
 */
package com.priratra.ontap.uitoolkit.charts.stackedBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.priratra.beesforce.R
import databinding.StackedBarViewBinding
import com.priratra.beesforce.R.styleable as StyleableAttrs
import app.stackedbar.StackedBarItem

class StackedBarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: StackedBarViewBinding

    private val previewItems = listOf(
        StackedBarItem(
            "Label one",
            1,
            null,
        ),
        StackedBarItem(
            "Label two",
            2,
            null,
        ),
        StackedBarItem(
            "Label three",
            3,
            null,
        ),
        StackedBarItem(
            "Label three",
            3,
            null,
        )
    )

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.stacked_bar_view, this, false)
        addView(view)

        // Construction fails with the missing resource name if the layout lacks either child, and
        // the layout root must be a ConstraintLayout for the cast below.
        val viewChart =
            ViewBindings.findChildViewById<StackedBarChart>(view, R.id.stackedBarChart)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.stackedBarChart
                    )}"
                )
        val viewTextContent =
            ViewBindings.findChildViewById<StackedBarTextContent>(view, R.id.viewTextContent)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${view.resources.getResourceName(
                        R.id.viewTextContent
                    )}"
                )

        this.binding = StackedBarViewBinding(
            view as ConstraintLayout,
            viewChart,
            viewTextContent
        )

        attrs?.let {
            val attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.StackedBarView)
            viewChart.setConfigStyleAttrs(attributes)
            viewTextContent.setConfigStyleAttrs(attributes)
            attributes.recycle()

            // In the layout editor the view shows the fixed sample items, but only when attributes
            // are present.
            if (isInEditMode)
                setItems(previewItems)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Re-measure the chart against the current height of this view
        binding.chart.measure(w, height)
    }

    fun setItems(items: List<StackedBarItem>) {
        // Filtering once here keeps the legend and the bar the same length; items with value zero
        // or below appear in neither.
        val filteredItems = items.filter { it.value > 0 }
        binding.content.setValues(filteredItems)
        binding.chart.setItems(filteredItems)
    }
}
