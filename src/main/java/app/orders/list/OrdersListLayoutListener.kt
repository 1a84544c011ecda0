/*
 * Runs the fragment's go-up button update once, after the list view is first laid out with a
 * nonzero size.
 */
package app.orders.list

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.orders.views.OrdersListFragment

class OrdersListLayoutListener(
        private val view: RecyclerView,
        private val fragment: OrdersListFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            // The listener is unregistered first, so later layout passes don't repeat the update.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.updateGoUpButtonVisibility()
        }
    }
}
