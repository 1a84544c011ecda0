package app.usecase2

import dashboard.CategoryMidaLin
import java.util.Comparator

class ReportOrderComparator<T> : Comparator<T> {

    /**
     * Elements must be CategoryMidaLin; order compares as text, not as a number.
     */
    override fun compare(object1: T, object2: T): Int {
        return compareValues(
            (object1 as CategoryMidaLin).order,
            (object2 as CategoryMidaLin).order
        )
    }
}
