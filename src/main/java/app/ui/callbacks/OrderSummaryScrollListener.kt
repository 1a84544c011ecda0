package app.ui.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchListFragment

/**
 * Listener to update for current page information
 */
internal class OrderSummaryScrollListener(
    private val fragment: OrderSummarySearchListFragment
) : RecyclerView.OnScrollListener() {

    /**
     * Listens for any changes on scroll event and updates the fragment's page flag from the
     * layout manager's positions.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Requires a LinearLayoutManager; any other layout manager throws ClassCastException.
        val llm = recyclerView.layoutManager as LinearLayoutManager
        val totalItemCount = llm.itemCount

        val firstVisibleItemPosition = llm.childCount
        // Example: first visible position 15 plus O0() of 5 reaches a total of 20 and sets the
        // flag; 10 plus 5 clears it.
        fragment.isFirstPage = firstVisibleItemPosition + llm.findFirstVisibleItemPosition() >= totalItemCount
        fragment.updateShowMoreButton()
    }
}
