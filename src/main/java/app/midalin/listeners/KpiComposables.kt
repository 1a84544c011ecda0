/*
 * Composable lambdas that render revenue content with no items and a no-op action, either plain or
 * inside AppTheme.
 */
package app.midalin.listeners

import androidx.compose.runtime.Composable
import app.revenue2.RevenueContent as RevenueScreen
import app.theme.AppTheme

object KpiComposables {
    val volumeCardContent: @Composable () -> Unit = {
        RevenueScreen(emptyList(), NoOpAction)
    }

    val volumeCardEmpty: @Composable () -> Unit = {
        AppTheme(volumeCardContent)
    }
}
