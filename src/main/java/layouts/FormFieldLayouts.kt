package layouts

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.priratra.beesforce.R

/**
 * The fields of this form container that were tagged (R.id.parent_field) as children of the field
 * with the given id, in their order in the container.
 */
fun ViewGroup.findChildFields(parentFieldId: Long?): List<View> =
    children.filter { it.getTag(R.id.parent_field) == parentFieldId }.toList()
