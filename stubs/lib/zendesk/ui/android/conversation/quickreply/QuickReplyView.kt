// Stand-in for the Zendesk UI's quick replies (not served by any registry): a holds the option
// views, b is the config, the tree's app.quickreply.QuickReplyStateConfig.
package zendesk.ui.android.conversation.quickreply

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.quickreply.QuickReplyStateConfig

class QuickReplyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val a: LinearLayout = LinearLayout(context).also { addView(it) }
    var b: QuickReplyStateConfig = QuickReplyStateConfig()
}
