/*
 * Wraps any item with a mutable viewed flag that starts false.
 */
package app.endroute.model

data class ItemViewed<T>(
    val item: T,
    var isViewed: Boolean = false
)
