/*
 * Declares copying a span of a list, given start and end indices, into a new ArrayList.
 */
package app.profile.usecases

interface ListRangeCopier<T> {
    fun copyRange(listItems: List<T>, startIndex: Int, endIndex: Int): ArrayList<T>
}
