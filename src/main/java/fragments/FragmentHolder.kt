package fragments

import com.dranero.android.crs.features.history.ui.HistoryFragment
import com.dranero.android.crs.features.welnono.ui.WelnoNoNewTicketFragment

/**
 * Holds the customer support section's screens while the activity sets them up; both stay null
 * until the activity assigns them.
 */
class FragmentHolder {
    var welnoNoNewTicketFragment: WelnoNoNewTicketFragment? = null
    var historyFragment: HistoryFragment? = null
}
