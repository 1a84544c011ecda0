/*
 * Keeps the owning field's character counter current: after each edit it passes the text length
 * and the owner's limit, or zero when no limit is set, to updateCounter.
 */
package app.welnono

import android.text.Editable
import android.text.TextWatcher

class CounterTextWatcher(private val owner: CustomTextField) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        owner.updateCounter(editable?.length ?: 0, owner.maxLength ?: 0)
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
