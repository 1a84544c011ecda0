/*
 * Click action that hands the file's d value to onClick on each invocation.
 */
package app.chat.messages

import zendesk.conversationkit.android.model.MessageContent

class FileUrlClickAction(
    private val onClick: (String) -> Unit, private val file: MessageContent.File
) : () -> Unit {
    override fun invoke() {
        onClick(file.d)
    }
}
