package historyui

import android.view.View
import com.dranero.android.crs.features.history.ui.HistoryFragment

/**
 * The history list's loading callback: the view model posts the loader's visibility (VISIBLE
 * while a page is requested, GONE once it answered).
 */
class HistorySuccessHandler(private val fragment: HistoryFragment) : (Int) -> Unit {
    override fun invoke(visibility: Int) {
        fragment.setLoading(visibility == View.VISIBLE)
    }
}
