/*
 * Sorts sales-volume models ascending by their order value, using compareValues.
 */
package app.usecase2

import app.model.SalesVolumeModel

internal class KpiGroupOrderComparator : Comparator<SalesVolumeModel> {
    override fun compare(o1: SalesVolumeModel, o2: SalesVolumeModel): Int {
        return compareValues(o1.order, o2.order)
    }
}
