package app.helpers

import android.content.Context
import android.util.TypedValue
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/**
 * Colour helpers of the support form's fields: a colour at a given alpha, and a theme attribute's
 * colour.
 */
object TaskModel {

    /** The color with its alpha set to [alpha] (0 to 1) of full opacity. */
    fun applyAlpha(alpha: Float, color: Int): Int =
        ColorUtils.setAlphaComponent(color, (alpha * 255).roundToInt())

    /** The colour the context's theme gives [attr]. */
    fun resolveColor(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
