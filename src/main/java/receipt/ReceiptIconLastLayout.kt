/*
 * Fills a LinearLayout from a MessageReceiptView, adding b first and c after it.
 */
package receipt

import android.widget.LinearLayout
import zendesk.ui.android.conversation.receipt.MessageReceiptView

class ReceiptIconLastLayout(
    val messageReceiptView: MessageReceiptView,
) : Function1<LinearLayout, Unit> {
    override fun invoke(containerLayout: LinearLayout) {
        containerLayout.addView(messageReceiptView.b)
        // c follows b, and is left out entirely when showIcon is false.
        if (messageReceiptView.d.state.showIcon) {
            containerLayout.addView(messageReceiptView.c)
        }
    }
}
