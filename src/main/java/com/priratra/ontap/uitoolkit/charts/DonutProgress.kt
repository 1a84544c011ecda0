/*
 * Draws a circular progress ring made of a full-circle track, a progress arc that starts at the
 * top and sweeps clockwise, and an optional centered label. Styled attributes are read in init.
 * The stroke inset and the paints are declared after init, so they are built from the attribute
 * values rather than the field defaults. Setting progress recomputes the sweep, and setting
 * progressText can recolor the arc; both invalidate, and onDraw reads the current values. The arc
 * is not a flat color: it masks the background drawable, which onSizeChanged stretches to the view
 * size.
 */
package com.priratra.ontap.uitoolkit.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.priratra.beesforce.R
import com.priratra.beesforce.R.styleable as StyleableAttrs
import app.operators.Operator

class DonutProgress(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val arcBounds = RectF()
    /**
     * 270 degrees is 12 o'clock, since canvas angles run clockwise from 3 o'clock.
     */
    private val startAngle = 270f
    private val fullSweep = 360f
    var maxProgress = 100
    private var strokeWidth = 50f

    private var trackColor = Color.GRAY
    private var progressColor = Color.WHITE
    private var textColor = Color.BLACK
    private var showText = true
    private val divisor = 2f

    var progress: Int = 0
        set(value) {
            field = value
            // The sweep is proportional to progress, so maxProgress must be set before progress;
            // for example, 360 / 100 * 25 gives 90 degrees for progress 25 of 100.
            progressSweep = fullSweep / maxProgress * value
            invalidate()
        }

    private var typeface: Typeface? = null
    private var background: Drawable? = null
    private var textSize: Float = 0f
    var progressText = "0%"
        set(value) {
            field = value
            // Only when colorByStatus is on does the text choose the arc color. Text containing
            // Operator.PLUS.symbol gives green, text containing Operator.MINUS.symbol gives the
            // alert color, and anything else gives green. PLUS is checked first, so text holding
            // both symbols is green.
            if (colorByStatus) {
                progressColor = when {
                    value.contains(Operator.PLUS.symbol) -> Color.GREEN
                    value.contains(Operator.MINUS.symbol) -> context.getColor(R.color.color_status_alert)
                    else -> Color.GREEN
                }
            }

            invalidate()
        }
    private var colorByStatus: Boolean = false
    private var progressSweep = 0f // degrees 360

    init {
        attrs?.let {
            // Values are read by position in the DonutProgress styleable array, each falling back
            // to the current field or a resource; the array is recycled only after every read.
            context.obtainStyledAttributes(it, StyleableAttrs.DonutProgress).run {
                maxProgress = getInt(5, maxProgress)
                progress = getInt(6, progress)
                typeface = ResourcesCompat.getFont(
                    context,
                    getResourceId(2, R.font.barlow_bold)
                )
                background = ContextCompat.getDrawable(
                    context,
                    getResourceId(1, R.drawable.donut_progress_background)
                )
                strokeWidth = getDimension(
                    8,
                    resources.getDimension(R.dimen.spacing_16)
                )
                trackColor = getColor(
                    0,
                    ContextCompat.getColor(context, R.color.color_neutral_06)
                )
                progressColor = getColor(3, Color.WHITE)
                showText = getBoolean(12, true)
                textColor = getColor(10, Color.BLACK)
                textSize = getDimension(
                    11,
                    resources.getDimension(R.dimen.spacing_32)
                )
                progressText = getString(9) ?: "0%"
                colorByStatus = getBoolean(7, false)

                progressSweep = fullSweep / maxProgress * progress
                recycle()
            }
        }
    }

    /**
     * Half the stroke width, because a stroke is centered on its path; with strokeWidth 50 the arc
     * rectangle is inset by 25, so the outer edge of the ring touches the view edges.
     */
    private val strokeInset = strokeWidth / divisor

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = trackColor
        strokeWidth = this@DonutProgress.strokeWidth
        style = Paint.Style.STROKE
    }

    /**
     * MULTIPLY keeps only pixels where both layers are opaque, so compositing the arc layer
     * through this paint cuts the background down to the arc shape and tints it by progressColor;
     * white leaves the background colors unchanged.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        typeface = this@DonutProgress.typeface
        textSize = this@DonutProgress.textSize
    }

    override fun onDraw(canvas: Canvas) {

        if (showText) {// Center the text
            val text = progressText
            val centerX = width.toFloat() / divisor
            val centerY = height.toFloat() / divisor
            // Ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down to center the glyphs; ascent -30 and descent 8 put the baseline 11 px below
            // center.
            var textY = centerY - (textPaint.descent() + textPaint.ascent()) / divisor


            // Each line is drawn 20 px above the running baseline, and the baseline then drops by
            // one text size, so the block grows downward from the center.
            if (text.contains("\n")) {
                val lines = text.split("\n")
                lines.forEach { msg ->
                    canvas.drawText(msg, centerX, textY - 20, textPaint)
                    textY += textPaint.textSize
                }
            } else
                canvas.drawText(text, centerX, textY, textPaint)
        }
        // Draw track
        canvas.drawArc(arcBounds, 0f, fullSweep, false, trackPaint)
        // This layer keeps the background apart from the track and text already drawn, so the mask
        // below cuts only the background.
        canvas.saveLayer(null, null)
        if (progress > 0) {
            background?.draw(canvas)
        }

        // Draw progress - here we create a mask
        canvas.saveLayer(null, maskPaint)
        // The paint is rebuilt on each draw, so it picks up the latest progressColor, including
        // one set by the progressText setter; the round cap extends each end by half the stroke
        // width.
        canvas.drawArc(
            arcBounds,
            startAngle,
            progressSweep,
            false,

            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = progressColor
                strokeCap = Paint.Cap.ROUND
                strokeWidth = this@DonutProgress.strokeWidth
                style = Paint.Style.STROKE
            }
        )
        // The first restore composites the arc layer through maskPaint onto the background layer;
        // the second composites that result onto the view.
        canvas.restore()
        canvas.restore()
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        info?.text = progressText
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Set bounds for the arc to fit inside the view
        arcBounds.set(
            strokeInset,
            strokeInset,
            w - strokeInset,
            h - strokeInset
        )

        // The background covers the whole view rather than the inset arc rectangle, so the mask
        // alone decides which part of it shows.
        background?.setBounds(0, 0, w, h)
    }
}
