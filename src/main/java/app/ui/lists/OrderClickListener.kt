package app.ui.lists

import android.view.View

/**
 * The select button of one order preview card: hands the order bound at that position to the
 * adapter's listener.
 */
internal class OrderClickListener(val adapter: OrderPreviewAdapter, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.listener.onOrdersSelected(adapter.orders[position])
    }
}
