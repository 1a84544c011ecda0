package refresh

import android.content.Context
import android.widget.ProgressBar

/**
 * The header that the order lists' pull-to-refresh layouts show while they refresh: a spinning
 * progress indicator.
 */
class RefreshHeaderView(context: Context) : ProgressBar(context) {
    init {
        isIndeterminate = true
    }
}
