package app.ui.callbacks2

import androidx.lifecycle.Observer
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPriroRexListFragment
import event.Event

/**
 * An event from the order taking account list's view model brings the list back to its top.
 * kind is the slot the screen registers it under (0).
 */
class GalvaNixScrollTopObserver(
    private val fragment: GalvaNixPriroRexListFragment,
    private val kind: Int,
) : Observer<Event<Unit>> {
    override fun onChanged(value: Event<Unit>) {
        fragment.binding?.scrollingContent?.recyclerviewPriroRex?.scrollToPosition(0)
    }
}
