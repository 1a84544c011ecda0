/*
 * Orders elements by ascending futurePoints, casting each element to RedemptionSuggestionModel, so
 * any other type throws ClassCastException.
 */
package app.usecase2

import app.rewards2.RedemptionSuggestionModel
import java.util.Comparator

class FuturePointsComparator<T> : Comparator<T> {

    override fun compare(object1: T, object2: T): Int {
        return compareValues(
            (object1 as RedemptionSuggestionModel).futurePoints,
            (object2 as RedemptionSuggestionModel).futurePoints
        )
    }
}
