/*
 * Sorts relevance models ascending by their order value via compareValues.
 */
package app.usecase2

import app.model.RelevanceModel

internal class RewardOrderComparator : Comparator<RelevanceModel> {
    override fun compare(o1: RelevanceModel, o2: RelevanceModel): Int {
        return compareValues(o1.order, o2.order)
    }
}
