/*
 * Checks the order label lookups. Backend state values map to string resources, and an unmatched
 * value gives STATUS_INVALID. A channel maps to its display label, or to an empty string when the
 * channel is unknown or no context is given.
 */
package app.order.status

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderLabelsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun labelsAnOrdersStateAndChannelFromTheBackendValues() {
        assertEquals("Out for delivery", context.getString(LabelledOrderStatus.fromOrderState("IN_TRANSIT").value))
        assertEquals("Placed", context.getString(LabelledOrderStatus.fromOrderState("PENDING").value))
        // Matching uses the backend value, not the label: "placed" is invalid even though "Placed"
        // is the label for PENDING.
        assertEquals(LabelledOrderStatus.STATUS_INVALID, LabelledOrderStatus.fromOrderState("placed"))

        assertEquals("B2B Force", OrderChannel.labelFor(context, "b2b_force"))
        assertEquals("", OrderChannel.labelFor(context, "fax"))
        // With a null context even a known channel yields an empty string.
        assertEquals("", OrderChannel.labelFor(null, "b2b_web"))
    }
}
