package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The sizes that the checkout and chart screens draw with.
 */
data class AppDimens(
    val spaceXS: Dp = 4.dp,
    val spaceS: Dp = 8.dp,
    val spaceM: Dp = 16.dp,
    val spaceXL: Dp = 32.dp,
    val itemSpacing: Dp = 8.dp,
    val cardHorizontalPadding: Dp = 16.dp,
    val cardVerticalPadding: Dp = 12.dp,
    val textBottomPadding: Dp = 4.dp,
    val dividerThickness: Dp = 1.dp,
    val chartLineSpacing: Dp = 24.dp,
    val productImageSize: Dp = 64.dp,
    val headerTextSize: TextUnit = 16.sp,
    val quantityLineHeight: TextUnit = 20.sp
)

/** The screens read their sizes here; with no provider they get the defaults. */
val LocalAppDimens = staticCompositionLocalOf { AppDimens() }
