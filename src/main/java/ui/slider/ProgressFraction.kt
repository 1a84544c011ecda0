/*
 * Gives progress toward offset 0 from startValue. With start 400 and offset 100, (100 − 400) / (0
 * − 400) = 0.75, bounded to 0..1.
 */
package ui.slider

import app.fragment.nav.VisitHelpers

class ProgressFraction(
    private val state: SliderState,
    private val startValue: Float,
) : () -> Float {
    override fun invoke(): Float {
        val offset = state.anchoredState.offset.value
        val endValue = 0f
        return VisitHelpers.coerceInFloat(
            (offset - startValue) / (endValue - startValue),
            0f,
            1f
        )
    }
}
