// Stand-in for the Zendesk messaging SDK's conversation screen view (not served by any registry).
package zendesk.messaging.android.internal.conversationscreen

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ConversationScreenView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
