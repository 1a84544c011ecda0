/*
 * Keeps keys in ascending order in a parallel array beside their values, so lookups can binary
 * search. insert never changes these arrays; it builds a new map that also drops any entry whose
 * value is null.
 */
package app.collections

/**
 * Immutable map from long keys to values.
 *
 * Keys are stored in an array sorted in ascending order and looked up using binary search.
 */

class LongObjectMap constructor(
    val size: Int,
    val keys: LongArray,
    val values: Array<Any?>,
) {


    /**
     * Returns the key's index, or minus one minus its insertion point when absent, so a negative
     * result still tells where the key would go.
     */
    fun indexOfKey(key: Long): Int {
        var low = 0
        var high = size - 1
        // Empty and single-entry maps are answered without searching
        when (high) {
            -1 -> return -1
            0 -> return if (keys[0] == key) 0 else if (keys[0] > key) -1 else -2
        }
        while (low <= high) {
            val mid = (low + high).ushr(1)
            val midVal = keys[mid] - key
            if (midVal < 0) {
                low = mid + 1
            } else if (midVal > 0) {
                high = mid - 1
            } else {
                return mid
            }
        }
        // For keys 10, 20, 30 and key 25, low ends at 2, giving -3.
        return -(low + 1)
    }


    fun insert(value: Any?, key: Long): LongObjectMap {
        // The new size counts entries with a non-null value and a different key, plus one, so
        // replacing an existing key keeps the size.
        val numberOfValues = values.indices.count { values[it] != null && keys[it] != key } + 1
        val newKeys = LongArray(numberOfValues)
        val newValues = Array<Any?>(numberOfValues, { null })
        if (numberOfValues > 1) {
            var i = 0
            var currentIndex = 0
            while (i < numberOfValues && currentIndex < size) {
                val currentKey = keys[currentIndex]
                val currentValue = values[currentIndex]
                // The first larger key marks where the new entry goes; the break leaves
                // currentIndex on that larger entry for the second loop to copy.
                if (currentKey > key) {
                    newKeys[i] = key
                    newValues[i] = value
                    i++
                    break
                } else {
                    if (currentValue != null && currentKey != key) {
                        newKeys[i] = currentKey
                        newValues[i] = currentValue
                        i++
                    }
                }
                currentIndex++
            }
            // Every old key was smaller or equal, so the new entry goes in the last slot.
            if (currentIndex == size) {
                newKeys[numberOfValues - 1] = key
                newValues[numberOfValues - 1] = value
            } else {
                while (i < numberOfValues) {
                    val currentKey = keys[currentIndex]
                    val currentValue = values[currentIndex]
                    if (currentValue != null) {
                        newKeys[i] = currentKey
                        newValues[i] = currentValue
                        i++
                    }
                    currentIndex++
                }
            }
        } else {
            newKeys[0] = key
            newValues[0] = value
        }
        return LongObjectMap(numberOfValues, newKeys, newValues)
    }
}
