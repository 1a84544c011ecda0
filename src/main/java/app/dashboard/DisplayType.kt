/*
 * Enumerates four display styles, one of them UNKNOWN; the companion object is empty.
 */
package app.dashboard

enum class DisplayType {
    BINARY,
    VERTICAL_BAR,
    SIMPLE_LIST,
    UNKNOWN;

    companion object
}
