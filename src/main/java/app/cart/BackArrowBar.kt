/*
 * Draws a left-arrow image that calls onBackClick when tapped, padded by the spacing token and
 * without a press ripple.
 */
package app.cart

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.TypographyTokensLocal.LocalTypographyTokens
import com.priratra.beesforce.R

/**
 * Back Arrow icon
 */
@Composable
fun BackArrowBar(onBackClick: () -> Unit) {
    // No ripple: the click has its own interaction source and no indication.
    val clickableModifier = Modifier.clickable(remember { MutableInteractionSource() }, null, onClick = onBackClick)
    // Clickable is applied before padding, so the padded area on every side of the icon also
    // counts as part of the tap target.
    Box(clickableModifier.padding(LocalTypographyTokens.current.spacing)) {
        Image(painterResource(R.drawable.ic_arrow_left_24), null)
    }
}
