// Stand-in for the Zendesk messaging SDK's message list view (not served by any registry): d is
// how far the list has been scrolled since it last settled.
package zendesk.messaging.android.internal.conversationscreen.messagelog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import java.util.concurrent.atomic.AtomicInteger

class MessageLogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val d: AtomicInteger = AtomicInteger(0)
}
