/*
 * Lists the two reporting periods; get returns the exact string match, or null.
 */
package app.dashboard2

enum class Period(val period: String) {
    MONTH("MONTH"),
    YESTERDAY("YESTERDAY");

    companion object {
        fun get(value: String): Period? {
            return values().firstOrNull { it.period == value }
        }
    }
}
