package app.ui.donut

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * The donut chart of the variable compensation screen: a ring of [DonutArc]s, one per
 * [DonutSection]. Callers add the arcs (by section name) and the sections, then call [redraw],
 * which gives each arc the share of the ring that its section and the sections before it take.
 */
class DonutProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** Drawn in list order; new arcs go to the front, so the first section is drawn last. */
    val arcs = mutableListOf<DonutArc>()
    val sections = mutableListOf<DonutSection>()

    var strokeWidth = 12f * resources.displayMetrics.density
    var radius = 0f
    var strokeCap = StrokeCap.ROUND
    var masterProgress = 1f
    var gapWidthDegrees = 0f
    var gapAngleDegrees = 270f
    var direction = DonutDirection.CLOCKWISE

    /** Amounts are percentages: the ring is full when they add up to this, or more. */
    var cap = 100f

    fun containsSection(name: String): Boolean = arcs.any { it.name == name }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        radius = (minOf(w, h) - strokeWidth) / 2f
        // Arcs keep the radius they were made with, so they are made again for the new size.
        val resized = arcs.map {
            DonutArc(it.name, radius, it.color, strokeWidth, strokeCap, it.dashFraction, it.dashMultiplier,
                gapWidthDegrees, gapAngleDegrees, direction)
        }
        arcs.clear()
        arcs.addAll(resized)
    }

    fun redraw() {
        val total = maxOf(cap, sections.sumOf { it.amount.toDouble() }.toFloat())
        var shown = 0f
        for (section in sections) {
            if (section.amount >= 0f) shown += section.amount
            for (arc in arcs.filter { it.name == section.name }) {
                arc.dashFraction = if (total > 0f) shown / total else 0f
                arc.dashMultiplier = masterProgress
                arc.applyDashEffect()
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        canvas.translate(width / 2f, height / 2f)
        for (arc in arcs) {
            canvas.drawPath(arc.path, arc.paint)
        }
        canvas.restore()
    }
}
