/*
 * Supplies a default TypographyTokens to composables that read it outside any provider.
 */
package app.theme

import androidx.compose.runtime.compositionLocalOf

object TypographyTokensLocal {
    val LocalTypographyTokens = compositionLocalOf { TypographyTokens() }
}
