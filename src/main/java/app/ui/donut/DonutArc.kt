package app.ui.donut

import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * Represents a single component of the donut chart.
 * Each instance holds the path and paint used to draw it,
 * based on its defined geometry (angles, radius, stroke width, direction)
 * and paint properties (color, stroke style, dash effect).
 *
 * @param name: The name or label for this section of the donut.
 * @param radius: The distance from the center to the arc's path.
 * @param color: The ARGB color integer used to draw the stroke.
 * @param strokeWidth: The pixel width of the arc's stroke.
 * @param lineStrokeCap: The style used for the ends of the stroke (round or butt).
 * @param dashFraction: The fraction of the length to be dashed (e.g., 0.8 for 80%).
 * @param dashMultiplier: A factor multiplied with the dash fraction.
 * @param gapAngle: The total angle (in degrees) of the gap between the start/end points of this arc.
 * @param sweepAngle: The angle (in degrees) by which the whole arc is rotated.
 * @param direction: Whether the arc is drawn clockwise or anti-clockwise.
 */
class DonutArc(
    val name: String,
    radius: Float,
    color: Int,
    strokeWidth: Float,
    lineStrokeCap: StrokeCap,
    dashFraction: Float,
    dashMultiplier: Float,
    gapAngle: Float,
    sweepAngle: Float,
    direction: DonutDirection
) {
    private var radius = 0f
    var color = 0
    val paint: Paint
    var strokeWidth = 0f
    var dashFraction = 0f
    var dashMultiplier = 0f

    // segment angles
    var gapAngle = 0f
    var sweepAngle = 0f
    var direction = DonutDirection.CLOCKWISE

    // draw path
    lateinit var path: Path

    /**
     * Arguments are applied one by one, rebuilding the path before each dash effect; only the
     * final createPath and applyDashEffect decide the result.
     */
    init {
        val defaultCap = StrokeCap.ROUND
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = lineStrokeCap.cap
        // Still 0 here; the constructor values replace strokeWidth and color below.
        paint.strokeWidth = this.strokeWidth
        paint.color = this.color

        this.gapAngle = 10f
        this.sweepAngle = 270f
        this.direction = DonutDirection.CLOCKWISE
        path = createPath()

        // set properties
        this.radius = radius
        path = createPath()
        applyDashEffect()

        this.color = color
        paint.color = color
        this.strokeWidth = strokeWidth
        paint.strokeWidth = strokeWidth
        paint.strokeCap = lineStrokeCap.cap
        this.dashFraction = dashFraction
        applyDashEffect()
        this.dashMultiplier = dashMultiplier
        applyDashEffect()

        this.gapAngle = gapAngle
        path = createPath()
        applyDashEffect()

        this.sweepAngle = sweepAngle
        path = createPath()
        applyDashEffect()

        this.direction = direction
        path = createPath()
        applyDashEffect()
    }

    /**
     * The arc is centred on the origin. Example: gapAngle 10 runs from 5° to 355° in 128 chords of
     * about 2.73° each.
     */
    fun createPath(): Path {
        val newPath = Path()
        val precision = 128
        // rotation of the whole arc, in radians
        val rotation = Math.toRadians(sweepAngle.toDouble())

        // Anticlockwise swaps start and stop, giving a negative step over the same arc.
        val start: Double = when (direction) {
            DonutDirection.CLOCKWISE -> Math.toRadians((gapAngle / 2).toDouble()) + 0.0
            DonutDirection.ANTICLOCKWISE -> (2 * PI - Math.toRadians((gapAngle / 2).toDouble()))
        }

        val stop: Double = when (direction) {
            DonutDirection.CLOCKWISE -> (2 * PI - Math.toRadians((gapAngle / 2).toDouble()))
            DonutDirection.ANTICLOCKWISE -> Math.toRadians((gapAngle / 2).toDouble()) + 0.0
        }

        val step = (stop - start) / precision

        // sweepAngle rotates every point; 270 centres the gap at the top, since Canvas y grows
        // downward.
        newPath.moveTo(
            radius * cos(start + rotation).toFloat(),
            radius * sin(start + rotation).toFloat()
        )

        for (i in 1..precision) {
            val angle = i * step + rotation + start
            val x = radius * cos(angle).toFloat()
            val y = radius * sin(angle).toFloat()

            newPath.lineTo(x, y)
        }

        return newPath
    }

    fun applyDashEffect() {
        val pathMeasure = PathMeasure(path, false)
        val length = pathMeasure.length

        // Example: length 600, fraction 0.5, multiplier 1 gives a 300 px dash and a 300 px gap;
        // phase 0 draws the first half.
        val dashLength = ceil(length.toDouble() * dashMultiplier * dashFraction).toFloat()
        // length / 128 is one chord of the path, so the joints between chords are rounded.
        val dashed =
            ComposePathEffect(
                CornerPathEffect(length / 128),
                DashPathEffect(
                    floatArrayOf(dashLength, length - dashLength),
                    0f
                )
            )

        paint.pathEffect = dashed
    }
}
