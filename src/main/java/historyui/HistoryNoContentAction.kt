package historyui

import com.dranero.android.crs.features.history.ui.HistoryFragment

/** The no-content state's button: loads the ticket history again from its first page. */
class HistoryNoContentAction(private val fragment: HistoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.reloadTickets()
    }
}
