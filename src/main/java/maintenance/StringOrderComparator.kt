package maintenance

import androidx.appcompat.widget.o_2
import java.util.Comparator

// Compares two strings.
class StringOrderComparator<T> : Comparator<String> {
    /**
     * Either argument may be null; both are passed on unchanged.
     */
    override fun compare(lhs: String?, rhs: String?): Int {
        return o_2.f(lhs, rhs)
    }

}
