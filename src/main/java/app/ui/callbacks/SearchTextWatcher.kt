package app.ui.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.priratra.ontap.orders.summary.view.fragment.OrderSummarySearchFragment
import databinding.OrdersSearchToolbarBinding

/**
 * The order search box: each change becomes the search query, and the clear button shows while
 * there is text to clear.
 */
class SearchTextWatcher(
    private val fragment: OrderSummarySearchFragment,
    private val toolbar: OrdersSearchToolbarBinding
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString().orEmpty()
        toolbar.clearButton.visibility = if (query.isEmpty()) View.GONE else View.VISIBLE
        fragment.viewModel.updateSearchQuery(query)
    }
}
