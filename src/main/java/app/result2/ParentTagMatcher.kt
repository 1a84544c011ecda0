/*
 * True when a field's parent_field tag equals tagValue; a null tagValue matches untagged fields.
 */
package app.result2

import app.welnono.BaseCustomField
import com.priratra.beesforce.R

internal class ParentTagMatcher(private val tagValue: Long?) : (Any?) -> Boolean {
    override fun invoke(view: Any?) =
        (view as BaseCustomField).getTag(R.id.parent_field) == tagValue
}
