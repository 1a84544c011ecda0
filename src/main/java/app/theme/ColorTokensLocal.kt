/*
 * Gives composables a ColorTokens default when no provider above them supplies one.
 */
package app.theme

import androidx.compose.runtime.compositionLocalOf

object ColorTokensLocal {
    val LocalColorTokens = compositionLocalOf { ColorTokens() }
}
