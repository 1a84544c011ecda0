/*
 * Builds the legend for the stacked bar, with one StackedBarIndicatorView row per item, each
 * holding a label and a square color indicator. setConfigStyleAttrs stores the label and indicator
 * styling. setValues applies that styling only while creating rows, so it must be set before
 * setValues to reach the rows being built.
 */
package com.priratra.ontap.uitoolkit.charts.stackedBar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import com.priratra.beesforce.R
import kotlin.math.roundToInt
import app.stackedbar.StackedBarIndicatorView
import app.stackedbar.StackedBarItem

class StackedBarTextContent(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var textSize = 14f
    private var maxLines = 1
    private var indicatorSize = 4f
    var textColor = resources.getColor(R.color.color_text_01, null)
    var defaultIndicatorColor = resources.getColor(R.color.color_primary_02, null)

    fun setConfigStyleAttrs(attributes: TypedArray) {
        defaultIndicatorColor = attributes.getColor(
            1,
            resources.getColor(R.color.color_primary_02, null)
        )
        indicatorSize = attributes.getDimension(
            2,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                indicatorSize,
                context.resources.displayMetrics
            )
        )
        textColor = attributes.getColor(
            5,
            resources.getColor(R.color.color_text_01, null)
        )
        // The default 14 is scaled as sp and the result is in pixels, which is why setValues
        // passes COMPLEX_UNIT_PX.
        textSize = attributes.getDimension(
            7,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSize,
                context.resources.displayMetrics
            )
        )
        maxLines = attributes.getInt(6, maxLines)
    }

    /**
     * Rows are laid out in list order, matching the chart's top-to-bottom segments; each call
     * replaces the rows already shown.
     */
    fun setValues(items: List<StackedBarItem>) {
        removeAllViews()
        items.forEach {
            StackedBarIndicatorView(context, null).apply {
                stackedBarIndicatorTextBinding.label.text = it.title
                stackedBarIndicatorTextBinding.label.maxLines = maxLines
                stackedBarIndicatorTextBinding.label.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    textSize)
                stackedBarIndicatorTextBinding.label.setTextColor(textColor)
                // The indicator's existing layout params must be MarginLayoutParams or the cast
                // throws; the size is rounded to whole pixels, so 4 dp at density 3 gives 12.
                stackedBarIndicatorTextBinding.indicator.layoutParams =
                    stackedBarIndicatorTextBinding.indicator.layoutParams.apply {
                        width = indicatorSize.roundToInt()
                        height = indicatorSize.roundToInt()
                    } as ViewGroup.MarginLayoutParams
                // Rows for items without a color are tinted with defaultIndicatorColor.
                stackedBarIndicatorTextBinding.indicator.background.setTint(
                    it.color
                        ?: defaultIndicatorColor
                )
                // Each row spans the full width and wraps its height.
                this@StackedBarTextContent.addView(
                    this,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
    }

}
