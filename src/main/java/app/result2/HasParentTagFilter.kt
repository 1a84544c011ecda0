/*
 * Predicate that is true when the given BaseCustomField has any parent_field tag.
 */
package app.result2

import app.welnono.BaseCustomField
import com.priratra.beesforce.R

internal object HasParentTagFilter : (Any?) -> Boolean {
    override fun invoke(view: Any?): Boolean {
        return (view as BaseCustomField).getTag(R.id.parent_field) != null
    }
}
