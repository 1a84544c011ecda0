package support

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.order.model.TicketUser
import com.dranero.android.crs.RatingListener
import com.dranero.android.crs.RatingListenerHolder
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import com.dranero.android.crs.features.welnono.components.DropdownCustomView
import com.dranero.android.crs.features.welnono.ui.DynamicReviewScreenFragment
import com.google.gson.JsonParser
import com.priratra.beesforce.R
import com.squareup.picasso.Picasso
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.find
import com.priratra.ontap.texts
import config.ConfigCache
import customersupport.CustomerSupportFlags
import feature.FeatureIntentExtras
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn

/** Customer support's jobs, from the app's start, on the backend stand-in's ticket categories, forms and history. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    // A sandbox of its own (another instrumented package), as the start's state is kept per sandbox.
    instrumentedPackages = ["com.priratra.ontap.tokens", "com.dranero.android.crs"],
)
class CustomerSupportJobsTest {

    /**
     * Every activity the tests build is added here before its setup runs, so closeScreens can
     * pause, stop and destroy it even when a test fails later.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Polls up to 60 rounds: each advances the paused main looper's clock by 100 ms, running the
     * tasks due in that span, then checks the condition. The 50 ms real sleep between rounds gives
     * work on other threads time to post back. If the condition never holds, idle returns quietly
     * after about 6 s of looper time, and the assertion that follows reports the failure.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    /**
     * Flattens a view tree depth first: the view before its children, children in index order, so
     * lists built from it follow layout order. A view that is not a ViewGroup yields just itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The support section as the support screen's buttons open it: 1 is a new request, 2 the history. */
    private fun openSection(fragmentKey: Int, flags: CustomerSupportFlags): AppCompatActivity {
        // Both values go into ConfigCache before the activity is built; closeScreens evicts them
        // after each test.
        ConfigCache.cache.put("UserModelKey", TicketUser(userId = "bdr-1", accountId = "account-1", accountName = "Bar do Zé", userName = "Ana"))
        ConfigCache.cache.put("CustomerSupportFlagsKey", flags)
        val intent = Intent(ApplicationProvider.getApplicationContext(),
            Class.forName("com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity"))
        FeatureIntentExtras(fragmentKey, "", false).invoke(intent)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        // setup() takes the activity from creation to resumed; the controller is recorded first,
        // so it is still torn down if setup throws.
        return Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()
    }

    /** The form's Continue, found by its word. */
    private fun continueButton(root: View) = find(root) { it is TextView && it.text.toString() == "Continue" && it.isShown }!!

    /**
     * Every DropdownCustomView in the window, in layout order; the tests pick from the first, then
     * from the second once it has items.
     */
    private fun dropdowns(activity: AppCompatActivity) = views(activity.window.decorView).filterIsInstance<DropdownCustomView>()

    @Test
    fun aRepOpensCustomerSupportForACustomerAndSeesTheSections() {
        val activity = openSection(1, CustomerSupportFlags(createTicketEnabled = true))
        idle { dropdowns(activity).isNotEmpty() }
        println("New request shows: " + texts(activity.window.decorView))
        assertEquals(listOf("Equipment", "Billing"), dropdowns(activity).first().itemsList.map { it.label })
    }

    /** The form's required field keeps the rep from the review until it is filled. */
    @Test
    fun aRepSubmitsATicket() {
        val activity = openSection(1, CustomerSupportFlags(createTicketEnabled = true))
        val root = activity.window.decorView
        idle { dropdowns(activity).isNotEmpty() }
        dropdowns(activity).first().let { it.setSelectedItem(it.itemsList.first()) }
        idle { dropdowns(activity).size > 1 && dropdowns(activity)[1].itemsList.isNotEmpty() }
        dropdowns(activity)[1].let { it.setSelectedItem(it.itemsList.single()) }
        idle { views(root).any { it is EditText } }
        println("The form shows: " + texts(root))

        fun review() = activity.supportFragmentManager.fragments.filterIsInstance<DynamicReviewScreenFragment>().firstOrNull()
        // Continue is pressed with the required field still empty: idle waits all its rounds for a
        // review that never comes, and assertNull confirms it stayed away.
        continueButton(root).performClick()
        idle { review() != null }
        assertNull(review())

        // single() also checks that the form has exactly one text field.
        views(root).filterIsInstance<EditText>().single().setText("The cooler is warm")
        continueButton(root).performClick()
        idle { review()?.view != null }
        println("The review shows: " + texts(review()!!.requireView()))
        review()!!.requireView().findViewById<View>(R.id.btSubmit).performClick()
        idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your request was sent.", ShadowToast.getTextOfLatestToast())

        val tickets = JsonParser.parseString(URL(System.getProperty("backend.url") + "tickets").readText()).asJsonArray
        val posted = tickets.last().asJsonObject
        println("The stand-in's tickets end with: $posted")
        // Keys are the bracketed form-style names the ticket is sent with. Expected values are the
        // account id openSection puts in the ticket user, then the category, subcategory and field
        // ids, then the typed text.
        assertEquals(listOf("account-1", "1", "11", "101", "The cooler is warm"),
            listOf("account[id]", "category_id", "sub_category_id", "fields[0][id]", "fields[0][value]").map { posted[it].asString })
    }

    /** A form's date field that names no pattern of its own takes the picker's day/month/year, and is sent as that date. */
    @Test
    fun aRepSubmitsATicketWithADate() {
        val dateField = """[{"id": 301, "_id": "f-301", "title": "Delivery date", "placeholder": "", "hint": null, "type": "date", "position": 1, "required": true, "sub_category_id": 21, "options": null, "reference": null, "metadata": null, "agent_description": null, "zone": "", "data_pattern": "", "is_vendor_selector": false, "created_at": "2026-12-01T00:00:00Z", "updated_at": "2026-12-01T00:00:00Z"}]"""
        (URL(System.getProperty("backend.url") + "categories/2/sub-categories/21/fields").openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"; doOutput = true; setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(dateField.toByteArray()) }
            assertEquals(200, responseCode)
        }
        val activity = openSection(1, CustomerSupportFlags(createTicketEnabled = true))
        val root = activity.window.decorView
        idle { dropdowns(activity).isNotEmpty() }
        dropdowns(activity).first().let { it.setSelectedItem(it.itemsList[1]) }
        idle { dropdowns(activity).size > 1 && dropdowns(activity)[1].itemsList.isNotEmpty() }
        dropdowns(activity)[1].let { it.setSelectedItem(it.itemsList.single()) }
        idle { views(root).any { it is EditText } }
        // Typed as day/month/year, the date is expected back as an ISO-8601 instant at midnight
        // UTC, with milliseconds.
        views(root).filterIsInstance<EditText>().single().setText("17/12/2026")
        continueButton(root).performClick()
        fun review() = activity.supportFragmentManager.fragments.filterIsInstance<DynamicReviewScreenFragment>().firstOrNull()
        idle { review()?.view != null }
        review()!!.requireView().findViewById<View>(R.id.btSubmit).performClick()
        idle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your request was sent.", ShadowToast.getTextOfLatestToast())

        val posted = JsonParser.parseString(URL(System.getProperty("backend.url") + "tickets").readText()).asJsonArray.last().asJsonObject
        println("The stand-in's tickets end with: $posted")
        assertEquals(listOf("2", "301", "2026-12-17T00:00:00.000Z"),
            listOf("category_id", "fields[0][id]", "fields[0][value]").map { posted[it].asString })
    }

    @Test
    fun aRepOpensATicketsDetailsAndRatesIt() {
        val activity = openSection(2, CustomerSupportFlags(ticketHistoryEnabled = true, ticketAsynchronousStatusEnabled = true, rateMyServiceEnabled = true))
        idle { "Cooler not cooling" in texts(activity.window.decorView) }
        println("The history shows: " + texts(activity.window.decorView))
        // The resolved ticket's row offers its rating by its word.
        assertTrue(views(activity.window.decorView).any { it is TextView && it.isShown && it.text.toString() == "Rate this service" })
        // Robolectric records the start instead of launching it; nextStartedActivity hands back
        // that intent.
        activity.findViewById<View>(R.id.history_card_container).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(TicketDetailsActivity::class.java.name, opened.component!!.className)

        // The details screen is built by hand from that same intent and recorded for teardown.
        val details = Robolectric.buildActivity(TicketDetailsActivity::class.java, opened).also { controllers += it }.setup().get()
        idle { "Completed" in texts(details.window.decorView) }
        println("The details show: " + texts(details.window.decorView))
        assertTrue(listOf("Ticket #ticket-1", "Cooler not cooling", "Completed").all { it in texts(details.window.decorView) })
        // Loaded, the details hide their loading view.
        assertEquals(View.GONE, details.findViewById<View>(R.id.ticket_details_text_status_view).visibility)
        // Counts calls to the listener; one tap must make exactly one call.
        var rated = 0
        // The host app hands in who is told of ratings.
        RatingListenerHolder.listener = RatingListener { rated++ }
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.rms_button_container).visibility)
        details.findViewById<View>(R.id.rms_button).performClick()
        assertEquals(1, rated)
    }

    /**
     * Runs after every test, even a failed one: screens are torn down in build order, and then the
     * static state is cleared so the next test's start does not see it.
     */
    @After
    fun closeScreens() {
        controllers.forEach { it.pause().stop().destroy() }
        ConfigCache.cache.evictAll()
        RatingListenerHolder.listener = null
        // androidx.startup and Picasso keep their instances for the class loader; the next test's
        // start begins afresh, as a new process would.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @JvmStatic @BeforeClass fun startBackend() {
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            System.setProperty("backend.url", backend.start(0))
        }

        @JvmStatic @AfterClass fun stopBackend() {
            System.clearProperty("backend.url")
            backend.stop()
        }
    }
}
