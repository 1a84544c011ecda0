/*
 * Keeps a form field's state in step with its edit text. Only afterTextChanged acts; it copies the
 * captured state with the new text and pushes that copy into the holder and the callbacks.
 */
package app.forms2

import android.text.Editable
import android.text.TextWatcher

internal class TextFieldWatcher(
    private val state: FieldRendering.State,
    private val holder: TaskSubType
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val updatedState = state.copy(
            item = state.item.copy(
                text = editable.toString()
            )
        )
        // The holder's state is set before update runs, so the update sees the new item.
        holder.state = updatedState
        holder.update(updatedState.item, true)
        // orEmpty turns a null item text into an empty string for the text callback.
        state.onTextChange(updatedState.item.text.orEmpty())
        state.onItemChange(updatedState.item)
    }
}
