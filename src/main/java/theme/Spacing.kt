package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The spacing that the order, combo and revenue screens lay their content out with, on a 4 dp
 * grid.
 */
data class Spacing(
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
    val padding: Dp = 16.dp,
    val paddingSmall: Dp = 8.dp,
    val itemSpacing: Dp = 8.dp,
    val containerPadding: Dp = 16.dp,
    val containerSize: Dp = 48.dp,
    val dividerPadding: Dp = 8.dp,
    val dividerThickness: Dp = 1.dp,
    val listTop: Dp = 16.dp,
    val listBottom: Dp = 16.dp,
    val screenHorizontal: Dp = 16.dp,
    val textStart: Dp = 8.dp,
    val contentSpacing: Dp = 16.dp,
    val listItemSpacing: Dp = 8.dp,
    val paddingHorizontal: Dp = 16.dp,
    val paddingVertical: Dp = 8.dp,
    val xl: Dp = 32.dp
)

/** The screens read their spacing here; with no provider they get the defaults. */
val LocalSpacing = staticCompositionLocalOf { Spacing() }
