/*
 * Checks that toEntity writes an order's placement time as a UTC ISO string with milliseconds, its
 * delivery date as a plain day, and each item's quantity as a Long. The default zone is moved to
 * GMT+02:00 and restored afterwards, so the conversion is tested away from UTC.
 */
package app.orders2

import com.priratra.ontap.datasource.orders.model.OrderModel
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderEntityMapperTest {

    private val deviceZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun storesThePlacementInUtcAndTheDeliveryAsADay() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"))
        val order = OrderModel(
            accountId = "acc-1", channel = "BEES", deliveryDate = LocalDate.of(2024, 3, 5),
            discount = 0.0, orderNumber = "42", paymentMethod = "CASH",
            placementDate = LocalDateTime.of(2024, 3, 1, 10, 0), status = "PLACED",
            subtotal = 10.0, tax = 1.0, total = 11.0,
            items = listOf(ItemModel("Beer", 5.0, 2, 10.0)),
            cancellation = OrderCancellationModel(null),
        )

        val entity = order.toEntity()

        // 10:00 local at GMT+02:00 is 08:00 UTC, written with milliseconds and a trailing Z.
        assertEquals("2024-03-01T08:00:00.000Z", entity.placementDate)
        // A LocalDate has no time, so the two-hour offset leaves the day at the 5th.
        assertEquals("2024-03-05", entity.deliveryDate)
        assertEquals(2L, entity.items.single().quantity)
    }
}
