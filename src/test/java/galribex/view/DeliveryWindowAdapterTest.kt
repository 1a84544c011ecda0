/*
 * Checks that DeliveryWindowAdapter resets the minimum-order view when a holder is rebound: the
 * same holder is bound first to an express window with a fee, then to a regular window without
 * one.
 */
package galribex.view

import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.priratra.ontap.datasource.account.model.DeliveryTypeEnum
import com.priratra.ontap.datasource.account.model.DeliveryWindowModel
import com.priratra.ontap.datasource.account.model.FeeModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeliveryWindowAdapterTest {

    @Test
    fun aRecycledRowDropsThePreviousWindowsMinimumOrder() {
        val adapter = DeliveryWindowAdapter()
        // Position 0 carries FeeModel(5f, 100) and shows a minimum order; position 1 has a null
        // fee.
        adapter.submitList(listOf(
            DeliveryWindowModel("2026-12-17", DeliveryTypeEnum.EXPRESS, FeeModel(5f, 100)),
            DeliveryWindowModel("2026-12-18", DeliveryTypeEnum.REGULAR, null),
        ))
        // A plain FrameLayout serves as the parent; view type 0 is the only one used.
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        adapter.onBindViewHolder(holder, 0)
        assertTrue(holder.binding.deliveryMinimumOrder.isVisible)
        // The same row, scrolled onto the free window, shows no minimum order.
        adapter.onBindViewHolder(holder, 1)
        // Fails if binding sets the view visible for a fee but never hides it again when the fee
        // is null.
        assertFalse(holder.binding.deliveryMinimumOrder.isVisible)
    }
}
