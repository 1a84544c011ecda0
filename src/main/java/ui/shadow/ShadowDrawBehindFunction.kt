/*
 * Draws a rounded-rectangle shadow behind content, as a function that takes a DrawScope. On each
 * call it converts the Dp settings to pixels for the current density and grows the content bounds
 * by spread. It then shifts them by the offset, configures the framework paint's blur and color,
 * and draws on the scope's canvas.
 */
package ui.shadow

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class ShadowDrawBehindFunction(
    val spread: Dp,
    val offsetX: Dp,
    val offsetY: Dp,
    val blurRadius: Dp,
    val color: Color,
    val cornerRadius: Dp
    ) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        with(p1) {
            // A new Paint is made on every draw, so blur and color settings never carry over from
            // one draw to the next.
            val frameworkPaint = Paint()
            val frameworkSpread = spread.toPx()
            frameworkPaint.asFrameworkPaint().apply {

                drawContext.canvas.apply {
                    // Shadow bounds: grown by the spread, shifted by the offset
                    val rectLeft = (-frameworkSpread) + offsetX.toPx()
                    val rectTop = (-frameworkSpread) + offsetY.toPx()
                    // Right and bottom grow by spread and shift by the same offset, so the rect
                    // keeps its size: spread 4px, offsetX 2px, width 100 gives left -2, right 106.
                    val rectRight = size.width + frameworkSpread + offsetX.toPx()
                    val rectBottom = size.height + frameworkSpread + offsetY.toPx()

                    if (blurRadius != 0.dp) {
                        maskFilter =
                            (BlurMaskFilter(
                                blurRadius.toPx(),
                                BlurMaskFilter.Blur.NORMAL
                            ))
                    }
                    // The qualifier is needed because, inside the paint's apply, a bare color
                    // would refer to the Paint's own color property.
                    setColor(this@ShadowDrawBehindFunction.color.toArgb())
                    // cornerRadius serves as both x and y radius, which gives circular corners.
                    drawRoundRect(
                        rectLeft,
                        rectTop,
                        rectRight,
                        rectBottom,
                        cornerRadius.toPx(),
                        cornerRadius.toPx(),
                        frameworkPaint,
                    )
                }
            }
        }
    }
}
