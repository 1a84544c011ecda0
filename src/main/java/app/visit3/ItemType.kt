/*
 * Two kinds of list row, returned by ListItem.getType.
 */
package app.visit3

enum class ItemType {
    HEADER,
    VISIT;

    companion object
}
