// Stand-in for the Zendesk UI's text cell (not served by any registry): a TextView that shows the
// text of its config (b), the tree's textcell.TextCellConfig.
package zendesk.ui.android.conversation.textcell

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import textcell.TextCellConfig

class TextCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    internal var b: TextCellConfig = TextCellConfig()
}
