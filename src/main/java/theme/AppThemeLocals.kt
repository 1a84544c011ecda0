package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
    // The order-taking screens' names for these tokens.
    val primaryText: Color = textPrimary,
    val secondaryText: Color = textSecondary,
    val titleText: Color = title,
    val titleColor: Color = title,
    val selectedBorder: Color = action,
    val toolbarBackground: Color = cardBackground,
    val surface: Color = cardBackground,
    val searchBackground: Color = background,
    val iconTint: Color = textSecondary,
    val hintActive: Color = textSecondary,
    val hintInactive: Color = outline,
    val theme400: Color = Color(0xFFFFCE11),
    val theme600: Color = Color(0xFFD67400),
    val b8: Color = Color(0xFF000000),
    val s8: Color = action,
    // The minimum quantity bar's track.
    val neutral20: Color = divider,
)

data class AppDimens(
    val itemSpacing: Dp = 8.dp,
    val textBottomPadding: Dp = 4.dp,
    val cardHorizontalPadding: Dp = 16.dp,
    val cardVerticalPadding: Dp = 12.dp,
    val dividerThickness: Dp = 1.dp,
    // The checkout's product names are drawn at it: the free goods' names' size (headerTextSize).
    val productImageSize: Dp = 16.dp,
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
    // The order-taking screens' names for these tokens.
    val horizontalPadding: Dp = cardHorizontalPadding,
    val verticalPadding: Dp = cardVerticalPadding,
    val smallSpacing: Dp = spaceXS,
    val spacing: Dp = spaceS,
    val iconPadding: Dp = spaceS,
    val iconSize: Dp = 24.dp,
    val borderWidth: Dp = dividerThickness,
    val cornerRadius: Dp = 8.dp,
    val corner8: Dp = 8.dp,
    val toolbarHeight: Dp = 56.dp,
    val searchIconSize: Dp = 40.dp,
    val space2: Dp = 8.dp,
    val space3: Dp = 12.dp,
    val space4: Dp = 16.dp,
    val space5: Dp = 20.dp,
    val space14: Dp = 56.dp,
    // The minimum quantity bar's sizes.
    val xs: Dp = spaceXS,
    val s: Dp = spaceS,
    val m: Dp = spaceL,
    // The free goods card's header text size.
    val textSize: TextUnit = headerTextSize,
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
    // The order-taking screens' names for these styles.
    val label: TextStyle = captionStrong,
    val body: TextStyle = quantity,
    val body1Regular: TextStyle = TextStyle(fontSize = 16.sp),
    val titleStyle: TextStyle = title,
    val smallMedium: TextStyle = action,
)

/** Text styles of the KPI chart's bars: the selected (latest) bar stands out. */
data class AppTextStyles(
    val selectedBarTitle: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold),
    val selectedBarSubtitle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),
    val unselectedBarText: TextStyle = TextStyle(fontSize = 12.sp),
)

/** The colours that tell a reached limit from one still open, as the minimum quantity bar fills. */
data class FeedbackColors(
    val error: Color = Color(0xFFC62828),
    val valid: Color = Color(0xFF43A047),
)

val LocalFeedbackColors = staticCompositionLocalOf { FeedbackColors() }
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

/** The theme's tokens read with the caller's composer passed in, which they do not use. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AppTheme.currentColors(composer: Composer? = null): AppColors = LocalAppColors.current

@Suppress("UNUSED_PARAMETER")
@Composable
fun AppTheme.currentDimens(composer: Composer? = null): AppDimens = LocalAppDimens.current

@Suppress("UNUSED_PARAMETER")
@Composable
fun AppTheme.currentTypography(composer: Composer? = null): AppTypography = LocalAppTypography.current

@Composable
fun appColors(): AppColors = LocalAppColors.current

@Composable
fun appDimensions(): AppDimens = LocalAppDimens.current

@Composable
fun appTypography(): AppTypography = LocalAppTypography.current
