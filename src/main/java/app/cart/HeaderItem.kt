/*
 * Adds one full-width, padded lazy-list item in which header and content share a Box aligned to
 * the top end. Content is drawn after the header, so it sits on top wherever they overlap. Content
 * can also use BoxScope modifiers.
 */
package app.cart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import theme.LocalAppDimens as LocalDimensions

fun LazyListScope.headerItem(
    header: @Composable () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    item {
        Box(
            modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.itemSpacing),
            contentAlignment = Alignment.TopEnd,
        ) {
            header()
            content()
        }
    }
}
