package support

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.order.model.TicketUser
import com.dranero.android.crs.features.welnono.components.DropdownCustomView
import com.dranero.android.crs.features.welnono.ui.DynamicReviewScreenFragment
import com.priratra.beesforce.R
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.texts
import com.squareup.picasso.Picasso
import config.ConfigCache
import customersupport.CustomerSupportFlags
import feature.FeatureIntentExtras
import java.nio.file.Path
import location.AddressModel
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * The review step of a new request (DynamicReviewScreenFragment), as the new-request form's Continue
 * opens it, on the backend stand-in's categories and form. The help center's section fragments are
 * hosted by no screen of the app, so they are not run here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens", "com.dranero.android.crs"],
)
class HelpCenterJobTest {

    /**
     * Every activity built, kept so closeScreens can tear it down.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * Up to 60 rounds of 100 ms looper time, with a 50 ms real sleep between them. It returns
     * quietly if the condition never holds, leaving the next assertion to report it.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    /**
     * Pre-order flattening of the view tree, in layout order.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** A new request as the support screen's button opens it, its category's form filled in and continued to the review. */
    private fun review(category: Int = 0, entry: String = "The cooler is warm"): Pair<AppCompatActivity, DynamicReviewScreenFragment> {
        ConfigCache.cache.put("UserModelKey", TicketUser(userId = "bdr-1", accountId = "account-1", accountName = "Bar do Zé", userName = "Ana"))
        ConfigCache.cache.put("CustomerSupportFlagsKey", CustomerSupportFlags(createTicketEnabled = true))
        val intent = Intent(ApplicationProvider.getApplicationContext(),
            Class.forName("com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity"))
        FeatureIntentExtras(1, "", false).invoke(intent)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        val activity = Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()
        val root = activity.window.decorView
        fun dropdowns() = views(root).filterIsInstance<DropdownCustomView>()
        idle { dropdowns().isNotEmpty() }
        dropdowns().first().let { it.setSelectedItem(it.itemsList[category]) }
        idle { dropdowns().size > 1 && dropdowns()[1].itemsList.isNotEmpty() }
        // single() requires the chosen category to have exactly one subcategory.
        dropdowns()[1].let { it.setSelectedItem(it.itemsList.single()) }
        idle { views(root).any { it is EditText } }
        views(root).filterIsInstance<EditText>().single().setText(entry)
        // The form's Continue, found by its word.
        views(root).first { it is TextView && it.text.toString() == "Continue" && it.isShown }.performClick()
        fun shown() = activity.supportFragmentManager.fragments.filterIsInstance<DynamicReviewScreenFragment>().firstOrNull()
        idle { shown()?.view != null }
        return activity to shown()!!
    }

    /**
     * With no address field on the form, the review can be sent at once, and Edit returns to the
     * form with the entry kept.
     */
    @Test
    fun aRepReviewsANewRequestAndGoesBackToEditIt() {
        val (activity, review) = review()
        val shown = texts(review.requireView())
        println("The review shows: $shown")
        assertEquals("Cooler not cooling", shown.first())
        assertTrue(shown.containsAll(listOf("Edit", "Description", "The cooler is warm", "Send request")))
        // No address field: the request can be sent at once.
        assertTrue(review.requireView().findViewById<View>(R.id.btSubmit).isActivated)

        // Edit removes the review: idle waits until its view is gone, and then the form's field
        // must still hold the typed text.
        review.requireView().findViewById<View>(R.id.edit_review_fields).performClick()
        idle { review.view == null }
        assertNull(activity.supportFragmentManager.fragments.filterIsInstance<DynamicReviewScreenFragment>().firstOrNull())
        assertEquals("The cooler is warm", views(activity.window.decorView).filterIsInstance<EditText>().single().text.toString())
    }

    /** The backend refusing the ticket keeps the rep on the review, with the error above it, each time it is sent. */
    @Test
    fun aTicketTheBackendRefusesShowsTheErrorOnTheReviewEachTime() {
        backend.failWith("tickets", 500)
        val (_, review) = review()
        fun errors() = texts(review.requireView().findViewById(R.id.error_container))
        review.requireView().findViewById<View>(R.id.btSubmit).performClick()
        idle { errors().isNotEmpty() }
        println("The review shows: " + texts(review.requireView()))
        assertEquals(listOf("Your request couldn't be sent.", "Try again"), errors())

        // Try again empties the error area at once, before any idling.
        review.requireView().findViewById<View>(R.id.error_button).performClick()
        assertEquals(emptyList<String>(), errors())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the submit button ignores a second tap within a second
        review.requireView().findViewById<View>(R.id.btSubmit).performClick()
        idle { errors().isNotEmpty() }
        assertEquals(listOf("Your request couldn't be sent.", "Try again"), errors())
        // No toast: the refused ticket is never reported as sent.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** A required address keeps the request from being sent until the rep confirms it. */
    @Test
    fun aRequiredAddressIsConfirmedBeforeTheRequestIsSent() {
        // With an address seeded before the screen opens, the second category's form makes the
        // review ask for confirmation; submit stays inactive until then.
        ConfigCache.cache.put("AddressModelKey", AddressModel(street = "Rua das Flores", number = "10"))
        val (_, review) = review(category = 1, entry = "INV-77")
        val view = review.requireView()
        println("The review shows: " + texts(view))
        val send = view.findViewById<View>(R.id.btSubmit)
        assertFalse(send.isActivated)
        view.findViewById<CheckBox>(R.id.review_confirm_address).performClick()
        // Lets the click's posted work run before the button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        println("Confirmed, the review shows: " + texts(view))
        assertTrue(send.isActivated)
    }

    /** An address with a required part missing can't be confirmed: the review asks for it and the request stays unsent. */
    @Test
    fun anAddressMissingItsNumberCannotBeConfirmed() {
        ConfigCache.cache.put("AddressModelKey", AddressModel(street = "Rua das Flores"))
        val (_, review) = review(category = 1, entry = "INV-77")
        val view = review.requireView()
        println("The review shows: " + texts(view))
        // Without a number, the address is flagged at once: the error area asks for confirmation
        // and offers a way to review it.
        assertEquals(listOf("Please confirm the address before sending.", "Review address"), texts(view.findViewById(R.id.error_container)))
        val confirm = view.findViewById<CheckBox>(R.id.review_confirm_address)
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The checkbox does not stay checked, so submit stays inactive.
        assertFalse(confirm.isChecked)
        assertFalse(view.findViewById<View>(R.id.btSubmit).isActivated)
    }

    /**
     * Tears down every built activity, then clears the cache and the two singletons. This class
     * sets no rating listener, so none is cleared.
     */
    @After
    fun closeScreens() {
        controllers.forEach { it.pause().stop().destroy() }
        ConfigCache.cache.evictAll()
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
