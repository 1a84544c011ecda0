package app.usecase2

import dashboard.CategoryMidaLin
import java.util.Comparator

class TaskOrderComparator<T> : Comparator<T> {

    /**
     * Elements must be CategoryMidaLin; string order compares lexicographically, so "10" precedes
     * "2".
     */
    override fun compare(object1: T, object2: T): Int {
        return compareValues(
            (object1 as CategoryMidaLin).order,
            (object2 as CategoryMidaLin).order
        )
    }
}
