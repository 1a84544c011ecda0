/*
 * Draws a back arrow inside a clickable box filled with colorNeutral01 from the local colour
 * tokens, and calls onBackClick on each tap.
 */
package app.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.ColorTokensLocal.LocalColorTokens
import com.priratra.beesforce.R

@Composable
fun ToolbarContent(onBackClick: () -> Unit) {
    Box(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onBackClick
            )
            .background(LocalColorTokens.current.colorNeutral01)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_arrow_left_24),
            contentDescription = null
        )
    }
}
