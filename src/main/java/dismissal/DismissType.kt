/*
 * Names two dismissal kinds, DEFAULT and DISMISSIVE, as a closed set.
 */
package dismissal

enum class DismissType {
    DEFAULT,
    DISMISSIVE
}
