package historyui

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dranero.android.crs.features.history.ui.HistoryFragment
import com.priratra.beesforce.R

/**
 * The history list's progress callback: once a page answered (GONE), the pull-to-refresh spinner
 * stops.
 */
class HistoryEmptyHandler(private val fragment: HistoryFragment) : (Int) -> Unit {
    override fun invoke(visibility: Int) {
        if (visibility != View.VISIBLE) {
            (fragment.findCachedView(R.id.history_refresh_anchor) as? SwipeRefreshLayout)?.isRefreshing = false
        }
    }
}
