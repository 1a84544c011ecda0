package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens

private val tokens = ColorTokens()

/**
 * The colours that the checkout and free goods screens draw with, taken from the app's colour
 * tokens.
 */
data class AppColors(
    val title: Color = tokens.colorNeutral08,
    val textPrimary: Color = tokens.colorNeutral08,
    val quantityText: Color = tokens.colorNeutral08,
    val action: Color = tokens.colorTertiary02,
    val background: Color = tokens.colorNeutral01,
    val cardBackground: Color = tokens.colorNeutral01,
    val divider: Color = tokens.colorNeutral03,
    val outline: Color = tokens.colorNeutral04,
    val error: Color = tokens.colorStatusAlert,
    val successText: Color = tokens.colorStatusSuccess,
    val freePrice: Color = tokens.colorStatusSuccess
)

/** The screens read their colours here; with no provider they get the defaults. */
val LocalAppColors = staticCompositionLocalOf { AppColors() }
