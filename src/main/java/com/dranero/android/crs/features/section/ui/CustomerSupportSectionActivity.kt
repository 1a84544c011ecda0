/*
 * Hosts the customer-support section screen, which shows either a new-ticket form or a ticket
 * history, chosen by the integer "fragment_key" extra. onCreate inflates and checks the layout,
 * builds the binding and toolbar, stores an OrderConfig built from the intent extras in
 * ConfigCache, then places the chosen fragment in the section container. Field and attachment
 * callbacks that reach the activity are passed on to the lazily created new-ticket fragment.
 * onResume sets a close timer on the history fragment's response message at most once per
 * instance, and onDestroy cancels flag syncing, resets view model state and restores a default
 * OrderConfig.
 */
package com.dranero.android.crs.features.section.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import kotlinx.coroutines.CoroutineScope
import app.locale.LocaleManager
import com.priratra.beesforce.R
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.customview.InformationView
import com.dranero.android.crs.features.welnono.components.CustomAttachmentField
import com.dranero.android.crs.features.welnono.ui.WelnoNoNewTicketFragment
import com.dranero.android.crs.features.history.ui.HistoryFragment
import com.dranero.android.crs.model.welnono.AttachmentFile
import config.ConfigCache
import customersupport.CustomerSupportFlags
import databinding.ActivityCustomerSupportSectionBinding
import extensions.addFragment
import app.welnono.BaseCustomField
import fragments.FragmentHolder
import app.ui.tickets.ActivityKoinInit
import feature.FeatureIntentExtras
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Dispatchers
import app.ui.binding.ToolbarBinding
import app.welnono2.AttachmentListener
import app.welnono2.FieldChangeListener
import app.order.model.OrderConfig
import app.registry.ModuleRegistry
import app.helpers.TimeProvider as SdkInitializer
import startup.ApplicationInitializer
import timber.log.Timber
import app.di2.WelnoNoViewModelProvider
import androidx.viewbinding.ViewBindings as ViewFinder

internal class CustomerSupportSectionActivity : BaseActivity(), FieldChangeListener, AttachmentListener {
    private lateinit var binding: ActivityCustomerSupportSectionBinding
    private val toolbar: Toolbar by lazy { binding.layoutContent.toolbar as Toolbar }
    private val toolbarTitle: TextView by lazy { binding.layoutContent.toolbarHeaderTitle as TextView }
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the intent has no
     * extras at all; both 0 and null fall to the untitled, fragment-less path below.
     */
    private val fragmentKey: Int? by lazy { intent.extras?.getInt("fragment_key") }
    /**
     * The value under this key must be a String or absent for the cast to succeed.
     */
    private val ticketIdParams: String? by lazy { intent.extras?.get("TICKET_ID_PARAMS") as String? }
    /**
     * Runs once, on first access from onCreate (key 1) or from any listener callback. SDK and Koin
     * setup happen only when the holder has no fragment yet. flagSyncScope is declared further
     * down, but it is already initialized because property initializers run at construction,
     * before this block can run.
     */
    private val welnoNoFragment: WelnoNoNewTicketFragment by lazy {
        val fragmentHolder = FragmentHolder()
        if (fragmentHolder.welnoNoNewTicketFragment == null) {
            SdkInitializer.initialize(this)
            ActivityKoinInit(this).invoke(ModuleRegistry)
            fragmentHolder.welnoNoNewTicketFragment = WelnoNoNewTicketFragment()
        }
        val flags = ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags
        if (flags?.flagsSyncEnabled == true) {
            flagSyncScope.launch { fragmentHolder.syncFlags() }
        }
        fragmentHolder.welnoNoNewTicketFragment
            ?: throw UninitializedPropertyAccessException(
                "lateinit property welnoNoNewTicketFragment has not been initialized"
            )
    }

    /**
     * Keeps onResume from setting the close timer again for this activity instance.
     */
    private var historyResponseShown = false

    /**
     * Cancelled in onDestroy, which also stops any syncFlags call still pending.
     */
    private val flagSyncScope = CoroutineScope(Dispatchers.IO)

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ApplicationInitializer.initialize(application, LocaleManager.getLocale())

        val view = layoutInflater.inflate(R.layout.activity_customer_support_section, null, false)

        // The layout must contain both containers and the toolbar include, otherwise the first missing one is reported
        var missingViewId = R.id.customerManagerFragment
        var toolbarView: View? = null
        // Each check runs only if the one before it found its view, and missingViewId moves one
        // step ahead each time. Example: if customerManagerFragment exists but the section
        // container does not, missingViewId stays on the container id, toolbarView stays null and
        // the exception names the container.
        if ((ViewFinder.findChildViewById(view, R.id.customerManagerFragment) as FrameLayout?) != null) {
            missingViewId = R.id.customer_support_section_container
            if ((ViewFinder.findChildViewById(view, R.id.customer_support_section_container) as FrameLayout?) != null) {
                missingViewId = R.id.include_toolbar
                toolbarView = ViewFinder.findChildViewById(view, R.id.include_toolbar)
            }
        }
        if (toolbarView == null) {
            val resourceName = view.resources.getResourceName(missingViewId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // The layout root must be a LinearLayout, or this cast throws.
        val rootLayout = view as LinearLayout
        binding = ActivityCustomerSupportSectionBinding(rootLayout, ToolbarBinding.bind(toolbarView))
        setContentView(rootLayout)

        // Up navigation goes through onSupportNavigateUp, which calls onBackPressed.
        toolbar.setNavigationOnClickListener { onSupportNavigateUp() }
        setSupportActionBar(toolbar)

        // The built-in title is hidden because toolbarTitle shows the text instead.
        supportActionBar?.run {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        // Example: key 2 shows the history tab text; key 0 or no extras shows "Untitled".
        toolbarTitle.text = when (fragmentKey) {
            1 -> getString(R.string.tab_create_request_text)
            2 -> getString(R.string.tab_history_text)
            else -> "Untitled"
        }

        val extras = intent.extras
        // Extras that are missing or not Strings become "", and an intent with no extras at all
        // uses the OrderConfig defaults.
        val orderConfig = extras?.run {
            OrderConfig(
                orderId = this["order_id"] as? String ?: "",
                requestType = this["request_type"] as? String ?: "",
                entryPoint = this["entry_point"] as? String ?: "",
            )
        } ?: OrderConfig()
        // Stored for the life of the screen; onDestroy puts a default OrderConfig back under the
        // same key.
        ConfigCache.cache.put("OrderConfigKey", orderConfig)

        when (fragmentKey) {
            1 -> {
                // Unlike key 2, this replace runs on every onCreate, including recreation after a
                // configuration change.
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.customer_support_section_container, welnoNoFragment)
                    .commit()
            }

            2 -> {
                // A missing ticket id is passed to the fragment as "".
                val ticketId = ticketIdParams ?: ""
                val fragmentHolder = FragmentHolder()
                // The ticket id reaches the fragment only when it is created here; a fragment the
                // holder already has keeps its own arguments.
                if (fragmentHolder.historyFragment == null) {
                    SdkInitializer.initialize(this)
                    ActivityKoinInit(this).invoke(ModuleRegistry)
                    fragmentHolder.historyFragment = HistoryFragment().apply {
                        arguments = Bundle().apply {
                            putString("TICKET_ID_PARAMS", ticketId)
                        }
                    }
                }
                val historyFragment = fragmentHolder.historyFragment
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property historyFragment has not been initialized"
                    )
                // After recreation the fragment manager restores the fragment by itself, so adding
                // it again would put a second copy in the container.
                if (savedInstanceState == null) {
                    addFragment(
                        screen = historyFragment,
                        tag = "HistoryFragment",
                        container = R.id.customer_support_section_container
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onFieldChanged(customField: BaseCustomField, value: Any?) {
        // Accessing welnoNoFragment here creates it, with SDK setup, if onCreate did not.
        welnoNoFragment.onFieldChanged(customField, value)
    }

    override fun onAttachmentUpdated(file: AttachmentFile, fieldId: Int?) {
        welnoNoFragment.onAttachmentUpdated(file, fieldId)
    }

    override fun onAttachmentFieldSelected(field: CustomAttachmentField) {
        welnoNoFragment.onAttachmentFieldSelected(field)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled first so no flag sync keeps running past the activity.
        flagSyncScope.cancel()

        // The view model is cleared only when the flag is false, and the flag is then reset either
        // way. Example: a true flag keeps the view model for this destroy, but the next destroy
        // clears it unless something sets the flag to true again.
        if (!WelnoNoViewModelProvider.initialized) {
            WelnoNoViewModelProvider.viewModel = null
        }

        WelnoNoViewModelProvider.initialized = false
        ConfigCache.cache.put("OrderConfigKey", OrderConfig())
    }

    override fun onResume() {
        super.onResume()
        // The flag is set even when the fragment or the message view is not found, so the timer is
        // tried only once per instance.
        if (intent.extras?.getBoolean("show_history_ticket_success_view") == true
            && !historyResponseShown
        ) {
            (supportFragmentManager.findFragmentByTag("HistoryFragment") as? HistoryFragment)?.let { fragment ->
                val responseMessageView = fragment.findCachedView(R.id.responseMessageView) as InformationView?

                responseMessageView?.let {
                    val ticketAsynchronousStatusEnabled =
                        (ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags)
                            ?.ticketAsynchronousStatusEnabled ?: false
                    // Example: with asynchronous ticket status enabled the close time is 20000L,
                    // otherwise 15000L; a missing flags object counts as disabled.
                    if (ticketAsynchronousStatusEnabled) {
                        it.setTimeToCloseView(20000L)
                    } else {
                        it.setTimeToCloseView(15000L)
                    }
                }
            }
            historyResponseShown = true
        }
    }

    // Relaunches this screen in a new task and closes the current instance
    override fun restartActivity() {
        val params = ""
        val addExtras: (Intent) -> Unit = FeatureIntentExtras(2, params, true)
        try {
            val intent = Intent(
                this,
                Class.forName("com.dranero.android.crs.features.section.ui.CustomerSupportSectionActivity")
            )
            addExtras(intent)
            // Assigning flags replaces any flags the extras lambda may have set on the intent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: Exception) {
            // A failed lookup or launch is only logged; finish still runs, so this instance closes
            // even if no new one started.
            Timber.e(e)
        }
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returning true marks the up action as handled.
        return true
    }
}
