// Stand-in for the Zendesk messaging UI's image cell view (not served by any registry).
package imagecell

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ImageCellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
