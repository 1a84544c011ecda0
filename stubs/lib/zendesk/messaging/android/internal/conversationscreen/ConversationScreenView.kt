// Stand-in for the Zendesk messaging SDK's conversation screen view (not served by any registry).
// a is the rendering the view shows (the tree's copy names it app.chat.state.ConversationScreenActions),
// which the header and banner mappers read.
package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.chat.state.ConversationScreenActions

class ConversationScreenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    internal var a: ConversationScreenActions = ConversationScreenActions()
}
