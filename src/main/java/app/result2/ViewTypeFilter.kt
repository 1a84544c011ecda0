/*
 * Predicate true only for BaseCustomField instances; null and other types give false.
 */
package app.result2

import app.welnono.BaseCustomField

internal object ViewTypeFilter : (Any?) -> Boolean {
    override fun invoke(view: Any?) = view is BaseCustomField
}
