package util

import android.view.View
import app.cart.model.PaginationResult
import app.galvanix.state.LoadState
import com.priratra.ontap.orders.taking.view.fragment.GalvaNixItemListFragment

/**
 * Runs once a page of the item list is shown: show more stays while pages remain after the
 * current one. kind is the slot the screen registers it under (1).
 */
class PaginationPostRunnable<T>(
    private val fragment: GalvaNixItemListFragment,
    private val kind: Int,
    private val state: LoadState.Loaded<PaginationResult<T>>,
) : Runnable {
    override fun run() {
        val binding = fragment.binding ?: return
        val totalPages = state.result.pagination?.totalPages ?: 0
        binding.otShowMoreButton.visibility =
            if (fragment.currentPage + 1 < totalPages) View.VISIBLE else View.GONE
    }
}
