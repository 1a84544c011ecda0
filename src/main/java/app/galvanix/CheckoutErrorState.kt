/*
 * Shows a centered failure placeholder for checkout, an image over a page-load error message,
 * using the same layout and theme values as the empty-state content in this package.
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
fun CheckoutErrorContent() {
    // Height wraps content, so the vertical centering only takes effect when the caller's
    // constraints give this column extra height.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Decorative image: with no content description, screen readers announce only the error
        // text.
        Image(
            painter = painterResource(R.drawable.opzz),
            contentDescription = null,
        )
        // The error text's color and style come from the theme locals, and its top gap comes from
        // a typography token's spacing.
        Text(
            text = stringResource(R.string.error_unable_load_page),
            color = LocalColorTokens.current.colorNeutral06,
            style = LocalTypography.current.bodyText01Style,
            modifier = Modifier.padding(top = LocalTypographyTokens.current.spacing),
        )
    }
}
