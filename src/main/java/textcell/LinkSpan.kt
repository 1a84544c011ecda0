/*
 * Sends link clicks to linkClickOverride reached through view.b when it is non-null. Otherwise the
 * elvis falls back to URLSpan's default click handling.
 */
package textcell

import android.text.style.URLSpan
import android.view.View
import zendesk.ui.android.conversation.textcell.TextCellView

internal class LinkSpan(
    private val view: TextCellView,
    url: String
) :
    URLSpan(url) {

    override fun onClick(widget: View) {
        view.b.linkClickOverride?.invoke(url) ?: super.onClick(widget)
    }
}
