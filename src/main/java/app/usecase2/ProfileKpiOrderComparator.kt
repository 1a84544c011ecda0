/*
 * Sorts coverage models ascending by their order value via compareValues.
 */
package app.usecase2

import app.model.CoverageModel

internal class ProfileKpiOrderComparator : Comparator<CoverageModel> {
    override fun compare(o1: CoverageModel, o2: CoverageModel): Int {
        return compareValues(o1.order, o2.order)
    }
}
