/*
 * Draws a centered placeholder for a checkout with nothing to show: an image stacked above a
 * message, with the message's color, style and top gap read from the current theme composition
 * locals.
 */
package app.galvanix

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.ColorTokensLocal.LocalColorTokens
import app.theme.TypographyDefaults.LocalTypography
import app.theme.TypographyTokensLocal.LocalTypographyTokens
import com.priratra.beesforce.R

@Composable
fun CheckoutEmptyContent() {
    // Width fills the parent while height wraps the two children, so vertical centering only shows
    // when the parent imposes a minimum height; each child is centered horizontally.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services skip the image, leaving only the
        // message to be announced.
        Image(
            painter = painterResource(R.drawable.uitoolkit_coming_soon_element),
            contentDescription = null,
        )
        // Theme values are read during composition, so a theme change restyles the message here
        // without edits; the top gap reuses a typography token's spacing.
        Text(
            text = stringResource(R.string.order_taking_checkout_empty_message),
            color = LocalColorTokens.current.colorNeutral06,
            style = LocalTypography.current.bodyText01Style,
            modifier = Modifier.padding(top = LocalTypographyTokens.current.spacing),
        )
    }
}
