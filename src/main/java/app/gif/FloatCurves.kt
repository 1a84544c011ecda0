package app.gif

import kotlin.math.abs
import kotlin.math.pow

object FloatCurves {
    /**
     * Scales [threshold] by the ratio of [expectedValue] to it (capped at 1) and adds a
     * parabolic term for the overshoot past [threshold]; the result is truncated to a whole number.
     */
    @JvmStatic
    fun computeElasticValue(
        expectedValue: Float,
        threshold: Float
    ): Float {
        val normalizedExpectedValue = abs(expectedValue / threshold).coerceAtMost(1f)
        // Capping keeps modifier at most 0.5, the parabola's peak, so the output stays at or below
        // 2 * threshold.
        val delta = (abs(expectedValue) - threshold).coerceAtMost(2f * threshold)
        val normalizedDelta = (delta / threshold).coerceAtLeast(0f)
        val modifier = normalizedDelta / 4.0
        val accumulatedModifier = (modifier - modifier.pow(2.0)).toFloat() * 2.0f * threshold * 2
        // threshold 100, expected 150: 100 + 43.75 = 143.75, truncated to 143; expected 50 gives
        // 50.
        return (threshold * normalizedExpectedValue + accumulatedModifier).toInt().toFloat()
    }
}
