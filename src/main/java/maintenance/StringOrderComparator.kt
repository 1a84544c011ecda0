/*
 * Orders strings naturally; compareValues places null before any non-null string.
 */
package maintenance

import java.util.Comparator

// Compares two strings.
class StringOrderComparator<T> : Comparator<String> {
    override fun compare(lhs: String?, rhs: String?): Int {
        return compareValues(lhs, rhs)
    }

}
