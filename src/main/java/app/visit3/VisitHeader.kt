/*
 * Header row holding a count. Its id is a fresh random UUID for each instance.
 */
package app.visit3

import java.util.UUID

data class VisitHeader(
    val quantity: Int
) : ListItem(
    UUID.randomUUID().toString()
) {
    override fun getType(): ItemType = ItemType.HEADER
}
