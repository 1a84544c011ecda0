/*
 * Text watcher that acts only in onTextChanged: each change that leaves non-blank content calls
 * d's onTyping, so deleting everything or typing only spaces sends nothing. The before and after
 * hooks are empty, and the change offsets go unused.
 */
package composer

import android.text.Editable
import android.text.TextWatcher

import zendesk.ui.android.conversation.composer.MessageComposerView

internal class ComposerTextWatcher(
    private val composerView:
        MessageComposerView
) :
    TextWatcher
{
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        if (s != null &&
            s.isBlank()
                .not()
        ) {
            composerView.d.onTyping()
        }
    }

    override fun afterTextChanged(
        s: Editable?
    ) {
    }
}
