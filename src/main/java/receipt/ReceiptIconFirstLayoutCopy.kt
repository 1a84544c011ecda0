/*
 * Behaves exactly like ReceiptIconFirstLayout: c is added to the LinearLayout ahead of b.
 */
package receipt

import android.widget.LinearLayout
import zendesk.ui.android.conversation.receipt.MessageReceiptView

class ReceiptIconFirstLayoutCopy(
    val messageReceiptView: MessageReceiptView,
) : Function1<LinearLayout, Unit> {
    override fun invoke(linearLayout: LinearLayout) {
        // c is only added while the view's state has showIcon set.
        if (messageReceiptView.d.state.showIcon) {
            linearLayout.addView(messageReceiptView.c)
        }
        linearLayout.addView(messageReceiptView.b)
    }
}
