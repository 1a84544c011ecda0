// Stand-in for the Zendesk messaging UI's carousel view (not served by any registry).
package carouselcell

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class CarouselItemsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
