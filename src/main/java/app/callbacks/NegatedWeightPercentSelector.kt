/*
 * Returns a KPI's weight percent negated, so ordering by it puts larger weights first.
 */
package app.callbacks

import app.evnenor.DordeRiaKpisModel

object NegatedWeightPercentSelector : (DordeRiaKpisModel) -> Float {
    override fun invoke(kpi: DordeRiaKpisModel): Float {
        return -kpi.weightPercent
    }
}
