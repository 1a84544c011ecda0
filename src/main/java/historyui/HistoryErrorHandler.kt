package historyui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.history.adapter.HistoryCardAdapter
import app.history.adapter.HistoryCardNewAdapter
import com.dranero.android.crs.features.history.ui.HistoryFragment
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.priratra.beesforce.R

/**
 * The history list's success callback: a loaded page of tickets is appended to the list's
 * adapter (a reload sets a fresh adapter first) and the no-content state is hidden.
 */
class HistoryErrorHandler(private val view: View, private val fragment: HistoryFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val page = (data as? List<*>)?.filterIsInstance<TicketHistoryModel>() ?: return
        fragment.findCachedView(R.id.history_no_content_message)?.visibility = View.GONE
        val adapter = view.findViewById<RecyclerView>(R.id.history_recycler_view).adapter ?: return
        val items = when (adapter) {
            is HistoryCardNewAdapter -> adapter.items
            is HistoryCardAdapter -> adapter.items
            else -> return
        }
        val start = items.size
        items.addAll(page)
        adapter.notifyItemRangeInserted(start, page.size)
    }
}
