/*
 * Predicate that is true only for BaseCustomField values; null gives false.
 */
package app.ui

import app.welnono.BaseCustomField

object TypeCheckPredicate : (Any?) -> Boolean {
    override fun invoke(field: Any?): Boolean = field is BaseCustomField
}
