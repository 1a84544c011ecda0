package app.stackedbar

import androidx.annotation.ColorInt

data class StackedBarItem(
    val value: Int,
    val description: String,
    @ColorInt val color: Int?
)
