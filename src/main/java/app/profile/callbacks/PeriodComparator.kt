package app.profile.callbacks

import coins3.CoinsModel

class PeriodComparator : Comparator<CoinsModel> {
    override fun compare(a: CoinsModel, b: CoinsModel): Int {

        // Ascending by period. A period is MM/yyyy, so the year is compared before the month
        // (12/2026 comes before 01/2027).
        val order = compareValues(a.period.takeLast(4) + a.period.take(2), b.period.takeLast(4) + b.period.take(2))

        return order
    }
}
