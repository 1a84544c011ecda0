package app.ui.donut

import android.graphics.Paint

/**
 * Represents the type of cap applied to the ends of a stroke line.
 *
 * @param index: An integer ID for the cap type.
 * @param cap: The corresponding [Paint.Cap] value used by the Canvas API for drawing.
 */
enum class StrokeCap(val index: Int, val cap: Paint.Cap) {
    /**
     * ROUND ends extend past the path by half the stroke width; BUTT ends stop exactly at it.
     */
    ROUND(0, Paint.Cap.ROUND),
    BUTT(1, Paint.Cap.BUTT);
}
