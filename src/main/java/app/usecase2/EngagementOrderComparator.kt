/*
 * Sorts engagement models ascending by their order value, using compareValues.
 */
package app.usecase2

import app.model.EngagementModel

internal class EngagementOrderComparator : Comparator<EngagementModel> {
    override fun compare(o1: EngagementModel, o2: EngagementModel): Int {
        return compareValues(o1.order, o2.order)
    }
}
