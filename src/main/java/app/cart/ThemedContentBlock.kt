package app.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalAppColors
import theme.LocalAppDimens

/**
 * The content, a spacer of the given height in dp and a divider, stacked from the top-left.
 * Thickness and color come from the theme, so a new theme changes the divider.
 */
@Composable
fun ThemedContentBlock(content: @Composable () -> Unit, spacing: Float) {
    Column {
        content()
        Spacer(Modifier.height(spacing.dp))
        Divider(color = LocalAppColors.current.divider, thickness = LocalAppDimens.current.dividerThickness)
    }
}
