/*
 * Wraps a VerticalBarKpiModel as the (Composer, Int) function that FlexibleKpiAdapter gives a
 * ComposeView, drawing it with drawChartCard. The test is the negation of the skip check in
 * SimpleListKpiContent.
 */
package app.midalin.listeners

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.chart.drawChartCard
import kotlin.jvm.internal.Lambda
import kpi.vertical.VerticalBarKpiModel

class VerticalBarKpiContent(
    private val verticalBarModel: VerticalBarKpiModel
): Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((changed and 11) xor 2 != 0 || !composer.skipping) {
            (@Composable { drawChartCard(verticalBarModel) } as (Composer, Int) -> Unit)(composer, 8)
        } else {
            // For example, changed = 2 gives (2 and 11) xor 2 = 0, so with a skipping composer the
            // chart is not redrawn; changed = 3 draws it.
            composer.skipToGroupEnd()
        }
    }
}
