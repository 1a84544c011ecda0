/*
 * Draws a horizontal pill-shaped bar: a rounded background track, a rounded fill sized by progress
 * over maxProgress, and an optional thin vertical threshold line. Colors and the threshold come
 * from XML attributes at construction and can be changed later through the setters. Each setter
 * calls invalidate, so onDraw repaints with the new state.
 */
package com.priratra.ontap.profile.views.progress_bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.priratra.beesforce.R

class CustomProgressBarVarComp(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    private val progressPaint = Paint()
    private val backgroundPaint = Paint()
    private val thresholdPaint = Paint()
    private val clipPath = Path()

    private var progress = 0F
    private var maxProgress = 100F
    private var progressColor = Color.RED
    private var thresholdPosition: Int? = null

    init {
        val viewBounds = RectF()

        // The styleable is read by raw index, so the attribute order in
        // R.styleable.CustomProgressBarVarComp must match the indices used below.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBarVarComp, 0, 0)

        // Attribute indices: 0 background color, 1 progress color, 2 threshold position
        progressColor = typedArray.getColor(
            1,
            this.resources.getColor(R.color.yellow_second)
        )


        val backgroundColor =
            typedArray.getColor(
                0,
                this.resources.getColor(R.color.color_neutral_03)
            )

        // This stays null when the attribute is absent, and then onDraw skips the threshold line.
        thresholdPosition =
            if (typedArray.hasValue(2)) {
                typedArray.getInt(2, 0)
            } else {
                null
            }
        typedArray.recycle()

        progressPaint.color = progressColor
        backgroundPaint.color = backgroundColor
        thresholdPaint.color = Color.RED
        // Converts 2dp to whole pixels: at density 2.625, 2 * 2.625 + 0.5 = 5.75, which truncates
        // to 5px.
        thresholdPaint.strokeWidth = (2 * resources.displayMetrics.density + 0.5f).toInt().toFloat()
    }

    fun setProgress(progress: Float) {
        // Values above maxProgress are clamped, so with max 100 a call with 130 draws a full bar.
        this.progress = if (progress > maxProgress) {
            maxProgress
        } else progress
        invalidate()
    }

    fun setMaxProgress(maxProgress: Float) {
        this.maxProgress = maxProgress
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressColor = color
        progressPaint.color = color
        invalidate()
    }

    fun setThresholdPosition(position: Int?) {
        // Out-of-range positions clear the line instead of drawing it. With max 100, both 0 and
        // 150 give null, while 75 is kept.
        thresholdPosition = if (position == null || position <= 0 || position > maxProgress) {
            null
        } else {
            position
        }
        invalidate()
    }

    fun getColor(): Int {
        return progressColor
    }

    /**
     * Recolors only the track paint and does not call super, so the View's own background is left
     * unchanged.
     */
    override fun setBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radius = height / 2f
        // addRoundRect appends to the path, so without this reset each frame would add another
        // shape to the ones drawn before.
        clipPath.reset()
        clipPath.addRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(), radius, radius, Path.Direction.CW
        )
        canvas.drawPath(clipPath, backgroundPaint)

        // Scales progress to pixels: width 300, max 100 and progress 40 give 300 / 100 * 40 =
        // 120px of fill.
        val progressWidth = width / maxProgress * progress
        canvas.drawRoundRect(
            RectF(0F, 0F, progressWidth, height.toFloat()), radius, radius, progressPaint
        )

        thresholdPosition?.let { position ->
            val xPosition = position * (width / maxProgress)
            canvas.drawLine(xPosition, 0F, xPosition, height.toFloat(), thresholdPaint)
        }
    }
}
