/*
 * Orders recent redemptions newest first by comparing the second argument's date against the
 * first's.
 */
package app.usecase2

import app.rewards2.RecentRedemptionModel

class RecentRedemptionDateComparator: Comparator<RecentRedemptionModel> {
    override fun compare(o1: RecentRedemptionModel, o2: RecentRedemptionModel): Int {
        return compareValues(o2.date, o1.date)
    }
}
