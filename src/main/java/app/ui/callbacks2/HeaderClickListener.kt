package app.ui.callbacks2

import android.view.View
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixPriroRexListFragment

/**
 * The order taking account list's back-to-top button: the list returns to its top and the button
 * hides until the list is scrolled again. kind is the slot the screen registers it under (0).
 */
class HeaderClickListener(
    private val kind: Int,
    private val fragment: GalvaNixPriroRexListFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.binding?.scrollingContent?.recyclerviewPriroRex?.smoothScrollToPosition(0)
        fragment.hideBackTopButton()
    }
}
