package ui.typingindicator

import androidx.annotation.ColorInt

/**
 * Represents the overall state of the typing indicator cell;
 *
 * @property backgroundColor Message cell background color.
 */
data class TypingIndicatorCellState(@ColorInt val backgroundColor: Int? = null)
