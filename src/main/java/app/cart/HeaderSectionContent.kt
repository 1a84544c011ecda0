/*
 * Lays out a full-width section on the neutral 01 background, where a header slot and a body slot
 * share one Box aligned to the top center.
 */
package app.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ColorTokensLocal.LocalColorTokens

@Composable
fun HeaderSectionContent(
    header: @Composable () -> Unit,
    body: @Composable BoxScope.() -> Unit
) {
    // Both slots are drawn in this one Box, so they overlap instead of stacking, and body gets the
    // BoxScope so it can place itself with align.
    Box(
        Modifier.fillMaxWidth().background(LocalColorTokens.current.colorNeutral01),
        contentAlignment = Alignment.TopCenter
    ) {
        header()
        // Called after header, so body is drawn above it wherever the two overlap.
        body()
    }
}
