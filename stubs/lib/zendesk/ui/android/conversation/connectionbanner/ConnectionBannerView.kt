// Stand-in for the Zendesk UI's connection banner (not served by any registry).
package zendesk.ui.android.conversation.connectionbanner

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ConnectionBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** What a click on the banner runs, as app.welnono.ViewClickListener calls it. */
    var onRetryClicked: () -> Unit = {}
}
