/*
 * Only onTextChanged does any work: it scrolls the owner's et_input view into view and then calls
 * resetState on every change.
 */
package app.welnono

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.ui.LayoutHelper.scrollGroupIntoView
import com.priratra.beesforce.R

/*
 * Refreshes the owner's state while the user types.
 */
internal class RevalidatingTextWatcher(private val owner: CustomTextField) : TextWatcher {

    override fun afterTextChanged(s: Editable?) = Unit

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (owner.findCachedView(R.id.et_input) as EditText).scrollGroupIntoView()
        // Runs on every change, including text set from code.
        owner.resetState()
    }
}
