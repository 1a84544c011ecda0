/*
 * Wraps a SimpleListKpiModel as the (Composer, Int) function that FlexibleKpiAdapter gives a
 * ComposeView, drawing it with summaryCard unless the changed flags let it skip.
 */
package app.midalin.listeners

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.chart.summaryCard
import kotlin.jvm.internal.Lambda
import app.kpi2.SimpleListKpiModel

class SimpleListKpiContent(
    private val simpleListModel: SimpleListKpiModel
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((changed and 11) xor 2 == 0 && composer.skipping) {
            // For example, changed = 2 gives (2 and 11) xor 2 = 0, so a skipping composer jumps
            // here; changed = 3 or 10 gives a nonzero value, and the card is drawn.
            composer.skipToGroupEnd()
        } else {
            (@Composable { summaryCard(simpleListModel) } as (Composer, Int) -> Unit)(composer, 8)
        }
    }
}
