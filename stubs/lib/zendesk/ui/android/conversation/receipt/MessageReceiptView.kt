// Stand-in for the Zendesk UI's message receipt (not served by any registry): a row with the
// receipt's label (b) and icon (c), laid out from its state holder (d).
package zendesk.ui.android.conversation.receipt

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import receipt.MessageReceiptHolder

class MessageReceiptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val b: TextView = TextView(context)
    val c: ImageView = ImageView(context)
    var d: MessageReceiptHolder = MessageReceiptHolder()
}
