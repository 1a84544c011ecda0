// Stand-in for the Zendesk UI's message composer (not served by any registry): d is its config,
// the tree's composer.ComposerConfig; a(true) shows the send button once there is text.
package zendesk.ui.android.conversation.composer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import android.widget.LinearLayout
import composer.ComposerConfig

class MessageComposerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    internal var d: ComposerConfig = ComposerConfig()
    val sendButton: ImageButton = ImageButton(context)

    fun a(showSend: Boolean) {
        sendButton.visibility = if (showSend) VISIBLE else GONE
    }
}
