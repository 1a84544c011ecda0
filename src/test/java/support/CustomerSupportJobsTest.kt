package support

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.order.model.TicketUser
import com.dranero.android.crs.features.welnono.components.DropdownCustomView
import com.dranero.android.crs.features.welnono.ui.DynamicReviewScreenFragment
import com.priratra.beesforce.R
import com.priratra.ontap.NoCrashReports
import com.priratra.ontap.NoSecrets
import com.priratra.ontap.StartedApplication
import com.priratra.ontap.texts
import config.ConfigCache
import customersupport.CustomerSupportFlags
import java.nio.file.Path
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(
    application = StartedApplication::class,
    shadows = [NoSecrets::class, NoCrashReports::class],
    // A sandbox of its own (another instrumented package): androidx.startup's AppInitializer keeps
    // for the whole class loader what it has initialized, so a second start in one sandbox skips Koin.
    instrumentedPackages = ["com.priratra.ontap.tokens", "com.dranero.android.crs"],
)
class CustomerSupportJobsTest {

    private fun idle(until: () -> Boolean) {
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (until()) return
            Thread.sleep(50)
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The new-request entry (as the support screen's button opens it) shows the backend's ticket
     * categories; a category brings its subcategories and a subcategory its form, whose required
     * field keeps the rep from the review until it is filled.
     */
    @Test
    fun aRepOpensCustomerSupportForACustomerAndSeesTheSections() {
        ConfigCache.cache.put("UserModelKey", TicketUser(accountId = "account-1"))
        ConfigCache.cache.put("CustomerSupportFlagsKey", CustomerSupportFlags(createTicketEnabled = true))
        val intent = Intent(ApplicationProvider.getApplicationContext(),
            Class.forName("com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity"))
        feature.FeatureIntentExtras(1, "", false).invoke(intent)
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup()
        val activity = controller.get()
        try {
            val root = activity.window.decorView
            fun dropdowns() = views(root).filterIsInstance<DropdownCustomView>()
            idle { dropdowns().isNotEmpty() }
            println("Section shows: " + texts(root))
            val category = dropdowns().first()
            assertEquals(listOf("Equipment", "Billing"), category.itemsList.map { it.label })

            category.setSelectedItem(category.itemsList.first())
            idle { dropdowns().size > 1 && dropdowns()[1].itemsList.isNotEmpty() }
            val subcategory = dropdowns()[1]
            assertEquals(listOf("Cooler not cooling"), subcategory.itemsList.map { it.label })

            subcategory.setSelectedItem(subcategory.itemsList.first())
            idle { views(root).any { it is EditText } }
            println("After the subcategory: " + texts(root))
            assertTrue("Description" in texts(root))

            fun review() = activity.supportFragmentManager.fragments.filterIsInstance<DynamicReviewScreenFragment>().firstOrNull()
            activity.findViewById<View>(R.id.btContinue).performClick()
            idle { review() != null }
            assertEquals(null, review())

            views(root).filterIsInstance<EditText>().single().setText("The cooler is warm")
            activity.findViewById<View>(R.id.btContinue).performClick()
            idle { review()?.view != null }
            println("Review shows: " + texts(review()!!.requireView()))
            assertTrue("The cooler is warm" in texts(review()!!.requireView()))
        } finally {
            controller.pause().stop().destroy()
            ConfigCache.cache.evictAll()
        }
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
