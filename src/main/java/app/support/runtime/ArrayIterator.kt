/*
 * Iterates an array from front to back; calling next past the end restores the index and throws
 * NoSuchElementException in place of the array error.
 */
package app.support.runtime

internal class ArrayIterator<out T>(private val array: Array<out T>) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
