package listeners

import android.view.View
import app.welnono.MultiSelectOptionsField

/** The collapsed summary button of a multi-select field: a tap shows its options again. */
class ExpandClickListener(private val field: MultiSelectOptionsField, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = field.showOptions()
}
