/*
 * Copies the items between two indices, both inclusive, into a new ArrayList and leaves the source
 * list untouched.
 */
package app.profile.usecases

class ListRangeCopierImpl<T> : ListRangeCopier<T> {
    override fun copyRange(listItems: List<T>, startIndex: Int, endIndex: Int): ArrayList<T> {
        val finalList = ArrayList<T>()
        // A negative index on either side, or a start after the end, yields an empty list. An end
        // index at or past the list size throws when read.
        if (startIndex > -1 && endIndex > -1) {
            if (startIndex == endIndex) {
                finalList.add(listItems[startIndex])
            } else if (startIndex <= endIndex) {
                var i = startIndex
                // For start 2 and end 4, the loop reads indices 2, 3 and 4, giving three items.
                while (i <= endIndex) {
                    finalList.add(listItems[i])
                    i++
                }
            }
        }
        return finalList
    }
}
