/*
 * Renders a design-time preview of the revenue panel frame: a fixed-width column with the theme's
 * end padding that fills the height and holds an empty row.
 */
package app.revenue2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.LocalSpacing

@Preview(widthDp = 264, fontScale = 1f)
@Composable
fun RevenuePreview(
) {
    Column(
        modifier = Modifier
            .width(264.dp)
            .padding(end = LocalSpacing.current.containerPadding)
            .fillMaxHeight()
    ) {
        Row {
        }
    }
}
