/*
 * Draws one vertical bar split into stacked colored segments, with each segment's height
 * proportional to its item's value and empty gaps between segments. setItems stores the list and
 * creates the working rectangle, and onDraw does nothing until then. Each draw walks the items
 * from top to bottom, moving one shared rectangle down the view and building a path per segment,
 * so only the top and bottom ends of the bar get round corners. Sizes come from
 * setConfigStyleAttrs. onMeasure uses the bar width and a 112 dp default height when the parent
 * does not fix them.
 */
package com.priratra.ontap.uitoolkit.charts.stackedBar

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.priratra.beesforce.R
import kotlin.math.min
import app.stackedbar.StackedBarItem

class StackedBarChart(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {

    private var stackedBarItems: List<StackedBarItem>? = null
    /**
     * Created by setItems; onDraw returns before touching it while no items are set.
     */
    private lateinit var rectFShapeCoordinates: RectF
    private val defaultHeightDp = 112f
    /**
     * These start as plain numbers used as pixels until setConfigStyleAttrs converts them from dp
     * or replaces them with attributes.
     */
    private var barWidth = 6f
    private var segmentGap = 2f
    private var cornerRadius = 3f
    private var defaultColor = resources.getColor(R.color.color_primary_02, null)

    private val path = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.MITER
        strokeCap = Paint.Cap.BUTT
    }

    private enum class BarSegmentPosition {
        TOP,
        MIDDLE,
        BOTTOM,
        SINGLE
    }

    /**
     * Square corners on all sides, used for middle segments and gap strips.
     */
    private fun addRectToPath(path: Path) {
        path.addRoundRect(
            rectFShapeCoordinates, floatArrayOf(
                0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f
            ), Path.Direction.CW
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val skeletonItems = stackedBarItems ?: return
        // Resets to a zero-height rectangle at the top with the current width, so every draw
        // starts from the top of the view.
        rectFShapeCoordinates.set(0f, 0f, barWidth, 0f)
        path.reset()

        val totalValue = skeletonItems.sumOf {
            it.value
        }

        skeletonItems.forEachIndexed { index, item ->
            val segmentHeight =
                ((height - (segmentGap * (skeletonItems.size - 1))) / totalValue) * item.value

            // A zero-value item adds neither a segment nor a gap.
            if (segmentHeight > 0) {
                val lastIndex = skeletonItems.lastIndex
                // The new segment starts where the previous rectangle ended, so segments stack
                // downward.
                rectFShapeCoordinates.set(
                    rectFShapeCoordinates.left,
                    rectFShapeCoordinates.bottom,
                    rectFShapeCoordinates.right,
                    rectFShapeCoordinates.bottom + segmentHeight
                )

                // The first item is the top unless it is also the last, in which case it is a
                // single segment rounded on every corner; the last item is the bottom, and all
                // others are middles.
                val segmentPosition =
                    when (index) {
                        0 -> {
                            if (index == lastIndex) BarSegmentPosition.SINGLE
                            else BarSegmentPosition.TOP
                        }

                        lastIndex -> {
                            BarSegmentPosition.BOTTOM
                        }

                        else -> {
                            BarSegmentPosition.MIDDLE
                        }
                    }

                when (segmentPosition) {
                    // Radii come in x, y pairs for top-left, top-right, bottom-right and
                    // bottom-left, so the first four values round only the top corners.
                    BarSegmentPosition.TOP -> path.addRoundRect(
                        rectFShapeCoordinates,
                        floatArrayOf(
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius, 0f, 0f, 0f, 0f
                        ), Path.Direction.CW
                    )

                    BarSegmentPosition.MIDDLE -> addRectToPath(path)

                    BarSegmentPosition.SINGLE -> path.addRoundRect(
                        rectFShapeCoordinates, floatArrayOf(
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                            cornerRadius,
                            cornerRadius
                        ), Path.Direction.CW
                    )

                    else -> path.addRoundRect(
                        rectFShapeCoordinates, floatArrayOf(
                            0f, 0f,
                            0f, 0f, cornerRadius, cornerRadius, cornerRadius,
                            cornerRadius
                        ), Path.Direction.CW
                    )
                }

                // Items without a color use defaultColor.
                paint.color = skeletonItems[index].color ?: defaultColor

                canvas?.drawPath(path, paint)

                // The path is cleared after each draw, so the next segment is painted alone in its
                // own color.
                path.reset()

                // The gap strip is filled transparent and leaves the canvas empty; its effect is
                // to move the rectangle's bottom down by segmentGap before the next segment.
                if (segmentGap > 0 && index != lastIndex) {
                    rectFShapeCoordinates.set(
                        rectFShapeCoordinates.left,
                        rectFShapeCoordinates.bottom,
                        rectFShapeCoordinates.right,
                        rectFShapeCoordinates.bottom + segmentGap
                    )

                    addRectToPath(path)

                    paint.color = Color.TRANSPARENT

                    canvas?.drawPath(path, paint)

                    path.reset()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val defaultHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            defaultHeightDp,
            context.resources.displayMetrics
        ).toInt()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Width is the exact size when given, otherwise the bar width truncated to whole pixels.
        val parentWidth =
            if (widthMode == MeasureSpec.EXACTLY) widthSize else barWidth.toInt()

        // AT_MOST caps the 112 dp default by the available size: at density 2 the default is 224
        // px, so an AT_MOST limit of 150 gives 150.
        val parentHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(defaultHeightPx, heightSize)
            else -> defaultHeightPx
        }

        setMeasuredDimension(parentWidth, parentHeight)
    }

    /**
     * getDimension returns pixels, and the fallbacks convert the current field values from dp, so
     * attributes missing from the array still give density-scaled sizes.
     */
    fun setConfigStyleAttrs(attributes: TypedArray) {
        defaultColor =
            attributes.getColor(0,
                resources.getColor(R.color.color_primary_02, null))
        segmentGap =
            attributes.getDimension(4,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    segmentGap,
                    context.resources.displayMetrics
                ))
        barWidth =
            attributes.getDimension(8,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    barWidth,
                    context.resources.displayMetrics))
        cornerRadius =
            attributes.getDimension(3,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    cornerRadius,
                    context.resources.displayMetrics))

        invalidate()
    }

    fun setItems(items: List<StackedBarItem>) {
        rectFShapeCoordinates = RectF(0f, 0f, barWidth, 0f)
        stackedBarItems = items
        invalidate()
    }
}
