package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The checkout cards' design tokens, read through the composition locals below; a screen may
 * provide other values, else these defaults apply.
 */
data class AppColors(
    val title: Color = Color(0xFF212121),
    val action: Color = Color(0xFF1565C0),
    val cardBackground: Color = Color.White,
    val divider: Color = Color(0xFFE0E0E0),
    val quantityText: Color = Color(0xFF616161),
    val freePrice: Color = Color(0xFF2E7D32),
)

data class AppDimens(
    val itemSpacing: Dp = 8.dp,
    val textBottomPadding: Dp = 4.dp,
    val cardHorizontalPadding: Dp = 16.dp,
    val cardVerticalPadding: Dp = 12.dp,
    val dividerThickness: Dp = 1.dp,
    val productImageSize: Dp = 64.dp,
    val headerTextSize: TextUnit = 16.sp,
    val quantityLineHeight: TextUnit = 20.sp,
)

data class AppTypography(
    val title: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val action: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val price: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val quantity: TextStyle = TextStyle(fontSize = 14.sp),
)

val LocalAppColors = staticCompositionLocalOf { AppColors() }
val LocalAppDimens = staticCompositionLocalOf { AppDimens() }
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
