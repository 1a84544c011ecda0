package historyui

import android.view.View
import app.error.ChainedException
import com.dranero.android.crs.customview.CSStateView
import com.dranero.android.crs.features.history.ui.HistoryFragment
import com.dranero.android.crs.model.type.ErrorStatusCode
import com.priratra.beesforce.R

/**
 * The history list's error callback. A first page that came back empty (the EMPTY code) shows the
 * empty state; any other failure shows the load error. The state's button loads the list again.
 */
class HistoryRetryHandler(private val fragment: HistoryFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        val stateView = fragment.findCachedView(R.id.history_no_content_message) as? CSStateView ?: return
        if ((error as? ChainedException)?.code == ErrorStatusCode.EMPTY.code) {
            stateView.setTitle(fragment.getString(R.string.empty_state))
        } else {
            stateView.setTitle(fragment.getString(R.string.zendesk_hs_message_error))
        }
        stateView.visibility = View.VISIBLE
    }
}
