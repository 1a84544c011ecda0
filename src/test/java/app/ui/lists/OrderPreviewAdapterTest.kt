/*
 * Binds the second of two orders through OrderPreviewAdapter. It checks that the row shows that
 * order's id and that clicking the row's select button passes that same Orders object to the
 * listener given to the constructor.
 */
package app.ui.lists

import android.content.Context
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dranero.android.crs.model.welnono.OrderStatus
import com.dranero.android.crs.model.welnono.Orders
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderPreviewAdapterTest {
    @Test
    fun selectingAnOrderCardHandsThatOrderToTheListener() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Sets an AppCompat theme on the context the adapter inflates its rows from.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        var selected: Orders? = null
        val adapter = OrderPreviewAdapter(context) { selected = it }
        val first = Orders("A-1", OrderStatus.DELIVERED, "Vendor one", "2026-12-01")
        val second = Orders("A-2", OrderStatus.PENDING, "Vendor two", "2026-12-02")
        adapter.orders = listOf(first, second)

        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        // Binding position 1 checks that the adapter picks the order at the bound position.
        adapter.onBindViewHolder(holder, 1)
        holder.selectButtonText.performClick()

        assertEquals("A-2", holder.orderIdText.text.toString())
        // assertSame requires the listener to get the instance from the list, not just an equal
        // one.
        assertSame(second, selected)
    }
}
