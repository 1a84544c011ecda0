/*
 * Task tag enum with two string lookups, both falling back to UNKNOWN.
 */
package taskoverview

enum class TaskTag {

    UNKNOWN,
    HIGH_FREQUENCY,
    EXECUTION;

    companion object {
        /**
         * Compares against every constant's exact, case-sensitive name, so "execution" returns
         * UNKNOWN.
         */
        fun getByName(name: String): TaskTag {
            val array = values()
            for (i in array.indices) {
                if (array[i].name == name)
                    return array[i]
            }
            return UNKNOWN
        }

        /**
         * Matches only the two listed names, so any other string gives UNKNOWN.
         */
        internal fun tagStringToEnum(value: String): TaskTag {
            return when (value) {
                "HIGH_FREQUENCY" -> HIGH_FREQUENCY
                "EXECUTION" -> EXECUTION
                else -> UNKNOWN
            }
        }
    }
}
