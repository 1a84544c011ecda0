package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Plain holder of the app's type-scale tokens read by Typography. A data class, so a fresh
 * instance provided on recomposition compares equal to the previous one.
 */
data class TypographyTokens(
    val smallFontSize: TextUnit = 12.sp,
    val labelFontSize: TextUnit = 14.sp,
    val labelLineHeight: TextUnit = 20.sp,
    val labelLetterSpacing: TextUnit = 0.1.sp,
    val bodyFontSize: TextUnit = 16.sp,
    val bodyLineHeight: TextUnit = 24.sp,
    val bodyLetterSpacing: TextUnit = 0.1.sp,
    val secondaryLineHeight: TextUnit = 18.sp,
    val headlineFontSize: TextUnit = 20.sp,
    val spacing: Dp = 16.dp,
)
