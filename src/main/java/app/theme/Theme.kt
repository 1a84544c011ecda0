/*
 * Wraps the content in MaterialTheme after providing new typography tokens, color tokens and a
 * Typography instance, so any composable inside reads these through the locals rather than through
 * their default factories.
 */
package app.theme

import androidx.compose.material.MaterialTheme

import androidx.compose.runtime.Composable

import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun AppTheme(
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        TypographyTokensLocal.LocalTypographyTokens provides TypographyTokens(),
        ColorTokensLocal.LocalColorTokens provides ColorTokens(),
        TypographyDefaults.LocalTypography provides Typography()
    ) {
        MaterialTheme(
            content = content
        )
    }
}
