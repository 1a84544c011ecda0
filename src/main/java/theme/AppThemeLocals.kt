package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The checkout cards' and the KPI chart's design tokens, read through the composition locals
 * below (or AppTheme); a screen may provide other values, else these defaults apply.
 */
data class AppColors(
    val title: Color = Color(0xFF212121),
    val action: Color = Color(0xFF1565C0),
    val cardBackground: Color = Color.White,
    val divider: Color = Color(0xFFE0E0E0),
    val quantityText: Color = Color(0xFF616161),
    val freePrice: Color = Color(0xFF2E7D32),
    val background: Color = Color(0xFFF5F5F5),
    val outline: Color = Color(0xFFBDBDBD),
    val textPrimary: Color = Color(0xFF212121),
    val textSecondary: Color = Color(0xFF616161),
    val success: Color = Color(0xFF43A047),
    val successText: Color = Color(0xFF2E7D32),
    val error: Color = Color(0xFFC62828),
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
    val spaceXS: Dp = 4.dp,
    val spaceS: Dp = 8.dp,
    val spaceM: Dp = 12.dp,
    val spaceL: Dp = 16.dp,
    val spaceXL: Dp = 24.dp,
    val spaceXXL: Dp = 32.dp,
    val chartBarWidth: Dp = 24.dp,
    val chartLineSpacing: Dp = 40.dp,
)

data class AppTypography(
    val title: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val action: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    val price: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
    val quantity: TextStyle = TextStyle(fontSize = 14.sp),
    val sectionHeading: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    val caption: TextStyle = TextStyle(fontSize = 12.sp),
    val captionStrong: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold),
    val productCount: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
)

/** Text styles of the KPI chart's bars: the selected (latest) bar stands out. */
data class AppTextStyles(
    val selectedBarTitle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold),
    val selectedBarSubtitle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val unselectedBarText: TextStyle = TextStyle(fontSize = 12.sp),
)

val LocalAppColors = staticCompositionLocalOf { AppColors() }
val LocalAppDimens = staticCompositionLocalOf { AppDimens() }
val LocalAppTypography = staticCompositionLocalOf { AppTypography() }
val LocalAppTextStyle = staticCompositionLocalOf { AppTextStyles() }

object AppTheme {
    val colors: AppColors
        @Composable get() = LocalAppColors.current
    val dimens: AppDimens
        @Composable get() = LocalAppDimens.current
    val typography: AppTypography
        @Composable get() = LocalAppTypography.current
}
