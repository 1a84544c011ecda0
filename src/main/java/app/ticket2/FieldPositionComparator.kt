/*
 * Orders values by their Field position in natural ascending order; a non-Field argument throws
 * ClassCastException.
 */
package app.ticket2

import com.dranero.android.crs.model.welnono.Field
import java.util.Comparator

class FieldPositionComparator<T> : Comparator<T> {

    override fun compare(field1: T, field2: T): Int {
        return compareValues((field1 as Field).position, (field2 as Field).position)
    }
}
