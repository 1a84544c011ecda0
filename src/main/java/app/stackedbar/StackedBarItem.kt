/*
 * One bar segment: a title, an integer value and an optional color int.
 */
package app.stackedbar

import androidx.annotation.ColorInt

data class StackedBarItem(
    val title: String,
    val value: Int,
    @ColorInt val color: Int?
)
