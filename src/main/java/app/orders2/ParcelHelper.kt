package app.orders2

import android.os.Parcel

object ParcelHelper {
    /**
     * Writes the list's size, which the reader takes as the element count, and returns an
     * iterator over the elements for the caller to write after it.
     */
    fun <T> iteratorFor(list: List<T>, out: Parcel): Iterator<T> {
        out.writeInt(list.size)
        return list.iterator()
    }
}
