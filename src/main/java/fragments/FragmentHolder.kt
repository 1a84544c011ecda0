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

    /**
     * The support screens' flag sync. Their flags stand in ConfigCache, put there by the host's
     * builder (FragmentStringObserver); the project names no server that serves them, so the sync
     * keeps that entry as it is.
     */
    suspend fun syncFlags() = Unit
}
