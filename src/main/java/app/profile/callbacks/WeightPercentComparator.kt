/*
 * Orders KPI models by weightPercent from highest to lowest, because b is compared against a;
 * equal weights give 0.
 */
package app.profile.callbacks

import app.evnenor.DordeRiaKpisModel

class WeightPercentComparator : Comparator<DordeRiaKpisModel> {
    override fun compare(a: DordeRiaKpisModel, b: DordeRiaKpisModel): Int {
        return compareValues(b.weightPercent, a.weightPercent)
    }
}
