package app.profile.callbacks

import coins3.CoinsModel

class PeriodComparator : Comparator<CoinsModel> {
    override fun compare(a: CoinsModel, b: CoinsModel): Int {

        // Ascending by period. compareValues orders null periods first.
        val order = compareValues(a.period, b.period)

        return order
    }
}
