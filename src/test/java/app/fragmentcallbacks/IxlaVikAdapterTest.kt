/*
 * Checks how IxlaVikAdapter binds a feed item. The title and message are shown as given, and the
 * date appears as day, month and time in the item's own zone offset. A zone that can't be read is
 * reported once through the adapter's callback, and the date is left empty. Koin starts with only
 * an ILogger binding before each test and stops after, so each test begins with a fresh container.
 * A second startKoin without a stop would fail.
 */
package app.fragmentcallbacks

import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.priratra.ontap.common.log.ILogger
import com.priratra.ontap.common.log.LoggerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import poc.IxlaVikModel

@RunWith(RobolectricTestRunner::class)
class IxlaVikAdapterTest {

    @Before
    fun startLogger() {
        startKoin { modules(module { single<ILogger> { LoggerImpl() } }) }
    }

    @After
    fun stop() = stopKoin()

    /**
     * Submits a one-item list, creates a holder on a bare FrameLayout parent and binds position 0
     * directly, with no RecyclerView or layout pass.
     */
    private fun bind(item: IxlaVikModel, onDateError: () -> Unit): IxlaVikAdapter.IxlaVikViewHolder {
        val adapter = IxlaVikAdapter(onDateError)
        adapter.submitList(listOf(item))
        val holder = adapter.onCreateViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), 0)
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    @Test
    fun feedItemShowsDayMonthAndTimeInItsZone() {
        var errors = 0
        val holder = bind(
            IxlaVikModel("Visit", "Fridge cleaned", "2024-03-05T14:30:00.000Z", "Shop", "+02:00")
        ) { errors++ }

        assertEquals("Visit", holder.binding.title.text.toString())
        assertEquals("Fridge cleaned", holder.binding.message.text.toString())
        // 14:30 UTC moved by +02:00 is 16:30, still on 5 March.
        assertEquals("05 March, 16:30", holder.binding.date.text.toString())
        assertEquals(0, errors)
    }

    @Test
    fun unknownZoneReportsTheDateErrorAndLeavesTheDateEmpty() {
        var errors = 0
        val holder = bind(
            IxlaVikModel("Visit", "Fridge cleaned", "2024-03-05T14:30:00.000Z", "Shop", "Nowhere/City")
        ) { errors++ }

        assertEquals("", holder.binding.date.text.toString())
        assertEquals(1, errors)
    }
}
