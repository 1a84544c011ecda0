/*
 * Checks PriroRexAdapter's client rows. Binding shows the account's name and challenge id. The
 * route-of-the-day tag shows only for an account with coordinates. Tapping a row passes the bound
 * client and its position to the adapter's callback. The account helper fills every other field
 * with null or empty values, and gives a longitude only when a latitude is given.
 */
package app.prirorex.ui

import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.AccountModelWithVisitId
import com.priratra.ontap.datasource.account.model.AddressModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriroRexAdapterTest {

    /**
     * The challenge id is "C-" plus the id, so account 1 shows C-1.
     */
    private fun account(id: String, name: String, latitude: Double?) = AccountModel(
        accountId = id, beesAccountId = null, name = name, deliveryCenterId = null, sectorId = null,
        address = AddressModel("Main St 1", "Town", latitude, latitude?.let { -46.6 }, null, null),
        owner = null, taxId = null, segmentSubsegmentExhibition = null, credit = null, contacts = null,
        challengeId = "C-$id", deliveryScheduleId = "", deliveryWindows = null
    )

    @Test
    fun aClientRowShowsTheClientAndTappingItHandsItOn() {
        val tapped = mutableListOf<Pair<AccountModelWithVisitId, Int>>()
        // Records each tap as a client and position pair, so the test can check exactly what the
        // row handed on.
        val adapter = PriroRexAdapter { client, position -> tapped += client to position }
        val visited = AccountModelWithVisitId(account("1", "Bar do Zé", -23.5), "visit-1")
        val unvisited = AccountModelWithVisitId(account("2", "Mercado Sol", null), "visit-2")
        adapter.submitList(listOf(visited, unvisited))

        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // Holders are created on a bare FrameLayout parent and bound by position directly, with no
        // RecyclerView.
        val first = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(first, 0)
        assertEquals("Bar do Zé", first.binding.bdrClientNameTextView.text.toString())
        assertEquals("C-1", first.binding.bdrClientIdContentTextView.text.toString())
        assertTrue(first.binding.bdrClientTag.textViewTagRouteOfTheDay.isVisible)

        // Without coordinates the route-of-the-day tag stays hidden, though a visit exists.
        val second = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(second, 1)
        assertFalse(second.binding.bdrClientTag.textViewTagRouteOfTheDay.isVisible)

        // The tap goes to the second holder, bound at position 1, so the callback must report the
        // unvisited client and 1.
        second.itemView.performClick()
        assertEquals(1, tapped.size)
        // The very instance that was submitted, not an equal copy.
        assertSame(unvisited, tapped[0].first)
        assertEquals(1, tapped[0].second)
    }
}
