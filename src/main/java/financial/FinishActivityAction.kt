/*
 * Wraps finishing the given activity as a no-argument callback.
 */
package financial

import com.priratra.ontap.galribex.financial.view.PocFinancialActivity

internal class FinishActivityAction(private val activity: PocFinancialActivity) : Function0<Unit> {
    override fun invoke() = run { activity.finish() }
}
