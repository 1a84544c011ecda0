package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.TypographyDefaults

/**
 * The text styles that the checkout and free goods screens write with, in the app's Barlow
 * family.
 */
data class AppTypography(
    val title: TextStyle = TextStyle(
        fontFamily = TypographyDefaults.fontFamily, fontWeight = FontWeight.Bold,
        fontSize = 20.sp, lineHeight = 24.sp
    ),
    val body1Regular: TextStyle = TextStyle(
        fontFamily = TypographyDefaults.fontFamily, fontWeight = FontWeight.Normal,
        fontSize = 16.sp, lineHeight = 24.sp
    ),
    val action: TextStyle = TextStyle(
        fontFamily = TypographyDefaults.fontFamily, fontWeight = FontWeight.Bold,
        fontSize = 14.sp, lineHeight = 20.sp
    ),
    val price: TextStyle = TextStyle(
        fontFamily = TypographyDefaults.fontFamily, fontWeight = FontWeight.Bold,
        fontSize = 16.sp, lineHeight = 24.sp
    ),
    val quantity: TextStyle = TextStyle(
        fontFamily = TypographyDefaults.fontFamily, fontWeight = FontWeight.Medium,
        fontSize = 14.sp, lineHeight = 20.sp
    )
)

/** The screens read their text styles here; with no provider they get the defaults. */
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
