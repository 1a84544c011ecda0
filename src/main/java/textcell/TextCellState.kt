/*
 * Holds a cell's text plus optional colour ints and a drawable resource id, defaulting to empty
 * text and nulls.
 */
package textcell

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class TextCellState(
    val messageText: String = "",
    @ColorInt val textColor: Int? = null,
    @ColorInt val backgroundColor: Int? = null,
    @DrawableRes val backgroundDrawable: Int? = null,
)
