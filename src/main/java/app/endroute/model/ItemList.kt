/*
 * Generic holder that exposes a single mutable ArrayList, empty when created.
 */
package app.endroute.model

class ItemList<T> {
    val items = ArrayList<T>()
}
