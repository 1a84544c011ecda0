/*
 * Drives the customer support screens under Robolectric with StartedApplication. A backend server
 * started once for the class is reached through the backend.url system property. Each test seeds
 * ConfigCache with a user, flags and configs, and opens the support section on its history page.
 * It then follows taps from screen to screen by draining the intents the shadow application
 * records and launching the next activity from each one. Helpers poll the main looper until a
 * condition holds, flatten view trees, and POST extra tickets to the backend. After each test
 * every opened activity is torn down, and the cache and two static singletons are reset.
 */
package support

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import androidx.test.core.app.ApplicationProvider
import app.order.model.TicketUser
import com.dranero.android.crs.common.view.WebViewActivity
import com.dranero.android.crs.features.section.ui.ContactUsActivity
import com.dranero.android.crs.features.ticketdetails.ui.TicketDetailsActivity
import com.dranero.android.crs.model.publiccomments.v2.ContentWithAttachments
import com.priratra.beesforce.R
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.texts
import app.webview.WebViewIntentConfigurer
import com.squareup.picasso.Picasso
import config.ConfigCache
import customersupport.CustomerSupportConfigs
import customersupport.CustomerSupportFlags
import feature.FeatureIntentExtras
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Path
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import ticketdetails.view.CommentViewHolder

/** Customer support's contact channels and web pages, from the app's start, on the backend stand-in's tickets. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    instrumentedPackages = ["com.priratra.ontap.tokens", "com.dranero.android.crs"],
)
class ContactUsJobTest {

    /**
     * Every activity controller opened by open(), kept so closeScreens can pause, stop and destroy
     * each one.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * A getter, so each use fetches the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Polls up to 60 rounds. Each round advances the main looper 100 ms and checks the condition,
     * then sleeps 50 ms of real time so background threads talking to the backend can finish.
     * After about 3 s of sleeping it returns without failing, and the caller's next assertion
     * reports the problem.
     */
    private fun idle(until: () -> Boolean) {
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    /**
     * Depth-first pre-order: the view itself, then each child's subtree in child order. A view
     * that isn't a group contributes only itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * setup() takes the activity through create, start and resume before returning it.
     */
    private fun <T : AppCompatActivity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /** The request history, as the support screen's history button opens it, with the cache the request screen fills. */
    private fun openHistory(flags: CustomerSupportFlags, configs: CustomerSupportConfigs = CustomerSupportConfigs()): AppCompatActivity {
        // Seeds the three keys the support screens read their user, flags and configs from.
        // closeScreens evicts them after each test.
        ConfigCache.cache.put("UserModelKey", TicketUser(userId = "bdr-1", accountId = "account-1", accountName = "Bar do Zé", userName = "Ana"))
        ConfigCache.cache.put("CustomerSupportFlagsKey", flags)
        ConfigCache.cache.put("CustomerSupportConfigsKey", configs)
        val intent = Intent(app, Class.forName("com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity"))
        // Applies the feature extras to the intent. The class is then taken back from the intent's
        // component, so any change the extras make to the target is what gets opened.
        FeatureIntentExtras(2, "", false).invoke(intent)
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent)
    }

    /** What the screens started, less the start's own return to MainActivity (no rep signed in here). */
    private fun started(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        .filter { it.component?.className != "com.priratra.ontap.MainActivity" }

    /**
     * The path is appended with no separator, so the URL from backend.start must end in a slash.
     * Reading responseCode is what sends the request.
     */
    private fun post(path: String, json: String) {
        val c = URL(System.getProperty("backend.url") + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        assertTrue(c.responseCode in 200..299)
    }

    @Test
    fun aRepContactsSupportAboutAFailedRequest() {
        // A ticket whose asynchronous status is ERROR. With ticketAsynchronousStatusEnabled on,
        // its history card shows a Contact us link.
        post("v1/tickethistory-service/histories", """{"id": "ticket-9", "subject": "Invoice not received", "status": "NEW",
            "asyncStatus": "ERROR", "createDate": "2026-12-14T09:00:00Z", "updateDate": "2026-12-14T09:00:00Z",
            "hasNewComment": false, "ratingStatus": "", "requesterSla": null, "vendorName": ""}""")
        val flags = CustomerSupportFlags(ticketHistoryEnabled = true, ticketAsynchronousStatusEnabled = true, contactUsEnabled = true,
            createTicketEnabled = true, callUsEnabled = true, chatWithUsEnabled = true)
        // The hours are read in pairs: weekdays 08:00-18:00, Saturday 09:00-13:00, and an empty
        // pair for Sunday, which shows as closed in the texts asserted below.
        val configs = CustomerSupportConfigs(customerServicePhone = "+55 11 4000-1234",
            customerServiceWorkScheduleHours = listOf("08:00", "18:00", "09:00", "13:00", "", ""))
        val history = openHistory(flags, configs)
        // The failed request's link, found by its word.
        fun contactLink() = views(history.window.decorView).filter { it is TextView && it.text.toString() == "Contact us" && it.isShown }
        // Only shown views count, so a link that exists but is hidden doesn't end the wait.
        idle { contactLink().isNotEmpty() }
        println("The history shows: " + texts(history.window.decorView))
        contactLink().first().performClick()
        // single() fails unless the click started exactly one activity besides the filtered
        // MainActivity return.
        val opened = started().single()
        assertEquals(ContactUsActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getBooleanExtra("ENTRY_TICKET_ERROR", false))

        // The intent the history started is launched as is, so its extras reach the contact
        // screen.
        val contactUs = open(ContactUsActivity::class.java, opened)
        // Runs one 100 ms round of the main looper and returns, since the condition is already
        // true.
        idle { true }
        // Collects the shown, non-empty texts in tree order, so the expected list below is in view
        // order.
        val shown = views(contactUs.window.decorView).filter { it is TextView && it.isShown && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }
        println("Contact us shows: $shown")
        assertEquals(listOf("Contact us", "New request", "Chat with us", "Weekdays 08:00-18:00 · Saturday 09:00-13:00 · Sunday closed",
            "Call us", "+55 11 4000-1234", "Mon to Fri 08:00-18:00, Sat 09:00-13:00, Sun closed"), shown)

        // The device's dialer takes tel: links.
        val dialer = ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(app.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel")
        })
        contactUs.findViewById<View>(R.id.callUsButton).performClick()
        val dial = started().single()
        println("Call us starts: $dial")
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI keeps the configured number exactly, spaces included.
        assertEquals(Uri.parse("tel:+55 11 4000-1234"), dial.data)

        contactUs.findViewById<View>(R.id.newRequestButton).performClick()
        val newRequest = started().single()
        println("New request starts: $newRequest ${newRequest.extras}")
        assertEquals("com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity", newRequest.component!!.className)
        // New request reopens the support section activity itself, with fragment_key set to 1.
        assertEquals(1, newRequest.getIntExtra("fragment_key", 0))
    }

    @Test
    fun aRepOpensTheLinkInATicketsCommentInTheWebView() {
        val history = openHistory(CustomerSupportFlags(ticketHistoryEnabled = true, showCommentsEnabled = true, commentsWithLink = true))
        // Waits for the seeded ticket's title to appear in the history list.
        idle { "Cooler not cooling" in texts(history.window.decorView) }
        // Taps the card whose own subtree contains that title, not just any card in the list.
        views(history.window.decorView).first { it.id == R.id.history_card_container && "Cooler not cooling" in texts(it) }.performClick()
        val details = open(TicketDetailsActivity::class.java, started().single())
        // Comment TextViews whose text is Spanned and carries at least one ClickableSpan.
        fun linked() = views(details.findViewById(R.id.ticket_details_list_public_comments)).filterIsInstance<TextView>().filter { (it.text as? Spanned)?.getSpans(0, it.text.length, ClickableSpan::class.java)?.isNotEmpty() == true }
        idle { linked().isNotEmpty() }
        println("The details show: " + texts(details.window.decorView))
        val comment = linked().single()
        assertEquals("The technician comes tomorrow. Read the cooler guide before the visit.", comment.text.toString())
        // Its row, bound before to an unread comment as a recycled row is, shows no new-message dot for this read one.
        val list = details.findViewById<RecyclerView>(R.id.ticket_details_list_public_comments)
        val row = list.findContainingViewHolder(comment) as CommentViewHolder
        // Binds the row to an unread comment first, and records whether the new-message drawable
        // was set.
        row.bind(ContentWithAttachments(id = "1002", unread = true, createDate = "2026-12-11T10:00:00Z"))
        val dot = row.viewBinding.title.compoundDrawablesRelative[0] != null
        // Rebinding through the adapter at the row's real position must clear that drawable. The
        // expected pair is a dot before and null after.
        list.adapter!!.bindViewHolder(row, row.bindingAdapterPosition)
        assertEquals(listOf(true, null), listOf(dot, row.viewBinding.title.compoundDrawablesRelative[0]))
        // A tap on the link, as LinkMovementMethod hands it on.
        (comment.text as Spanned).getSpans(0, comment.text.length, ClickableSpan::class.java).single().onClick(comment)
        val opened = started().single()
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)

        val page = open(WebViewActivity::class.java, opened)
        println("The web view shows: " + texts(page.window.decorView))
        assertTrue("Read the cooler guide" in texts(page.window.decorView))
        val webView = page.findViewById<WebView>(R.id.webView)
        // The web view loads the link's target and runs with JavaScript enabled.
        assertEquals("https://support.example/hc/en-us/articles/cooler-guide", shadowOf(webView).lastLoadedUrl)
        assertTrue(webView.settings.javaScriptEnabled)
    }

    /** Links in the web view to the app's own pages leave it for the app; others load in place. */
    @Test
    fun aLinkToTheAppsOwnPageLeavesTheWebView() {
        // WebViewIntentConfigurer is applied to the intent to set the page title and address.
        val intent = Intent(app, WebViewActivity::class.java).also(WebViewIntentConfigurer("Help center", "https://support.example/hc/en-us"))
        val page = open(WebViewActivity::class.java, intent)
        val webView = page.findViewById<WebView>(R.id.webView)
        // Calls the client's shouldOverrideUrlLoading directly, with a main-frame GET request made
        // with a user gesture.
        val client = shadowOf(webView).webViewClient
        fun tap(url: String) = client.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // false means the web view loads the page itself, so no intent may start. true means the
        // app took the link and started an ACTION_VIEW intent for the same URL.
        assertFalse(tap("https://support.example/hc/en-us/articles/cooler-guide"))
        assertEquals(emptyList<Intent>(), started())
        assertTrue(tap("https://shop.example/support/requests/new"))
        val handed = started().single()
        assertEquals(Intent.ACTION_VIEW, handed.action)
        assertEquals("https://shop.example/support/requests/new", handed.dataString)
    }

    @After
    fun closeScreens() {
        // Activities are destroyed before the cache is evicted.
        controllers.forEach { it.pause().stop().destroy() }
        ConfigCache.cache.evictAll()
        // Clears the static AppInitializer and Picasso instances by reflection, so the next test's
        // application builds its own instead of reusing ones made for this test's application.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        /**
         * One server serves every test in the class. Its URL is set before any test builds screens
         * that read backend.url.
         */
        @JvmStatic @BeforeClass fun startBackend() {
            backend = BackendStandIn(Path.of("stubs/backend/seed.json"))
            System.setProperty("backend.url", backend.start(0))
        }

        @JvmStatic @AfterClass fun stopBackend() {
            // The property is cleared before the server stops, so nothing reads the address of a
            // stopped server.
            System.clearProperty("backend.url")
            backend.stop()
        }
    }
}
