package app.usecase2

import dashboard.CategoryMidaLin
import java.util.Comparator

class KpiOrderComparator<T> : Comparator<T> {

    /**
     * Elements must be CategoryMidaLin; order is a String, so "10" sorts before "9".
     */
    override fun compare(object1: T, object2: T): Int {
        return compareValues(
            (object1 as CategoryMidaLin).order,
            (object2 as CategoryMidaLin).order
        )
    }
}
