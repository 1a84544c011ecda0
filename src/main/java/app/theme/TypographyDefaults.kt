/*
 * Holds the font family shared by every Typography style, plus the Typography that LocalTypography
 * falls back to when no provider sets it. The Normal and Medium weights both resolve to the medium
 * font resource.
 */
package app.theme

import androidx.compose.runtime.compositionLocalOf

import androidx.compose.ui.text.font.Font

import androidx.compose.ui.text.font.FontFamily

import androidx.compose.ui.text.font.FontWeight

import com.priratra.beesforce.R

object TypographyDefaults {
    val fontFamily = FontFamily(
        Font(R.font.barlow_medium, FontWeight.Normal),
        Font(R.font.barlow_medium, FontWeight.Medium),
        Font(R.font.barlow_bold, FontWeight.Bold)
    )

    val LocalTypography = compositionLocalOf() {
        Typography()
    }
}
