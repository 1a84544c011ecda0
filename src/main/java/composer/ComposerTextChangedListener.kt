/*
 * Calls the view's a with true only if the text has a non-whitespace character, and false for null
 * or blank text, then sends the trimmed text to d's onTextChanged.
 */
package composer

import android.text.Editable

import zendesk.ui.android.conversation.composer.MessageComposerView

internal class ComposerTextChangedListener(
    private val composerView: MessageComposerView
) : Function1<Editable?, Unit>
{
    override fun invoke(
        editable: Editable?
    ) {
        val hasText = !editable.isNullOrBlank()
        if (hasText) {
            composerView.a(true)
        } else {
            composerView.a(false)
        }
        composerView.d.onTextChanged(editable.toString().trim())
    }
}
