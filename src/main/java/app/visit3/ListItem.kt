/*
 * Base for list rows: a string id plus a type tag.
 */
package app.visit3

abstract class ListItem(
    open val id: String
) {
    abstract fun getType(): ItemType
}
