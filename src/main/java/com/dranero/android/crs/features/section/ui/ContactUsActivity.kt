/*
 * Builds the contact-us screen. onCreate inflates the layout, checks that each required child view
 * exists and wraps them in a binding. It then reads the customer support flags from ConfigCache to
 * fill the ViewModel's LiveData and to build an ordered list of enabled channels. The view
 * properties are lazy and read from binding, so nothing may touch them before onCreate assigns it.
 * LiveData changes go to observer classes, and button clicks go to listener classes; each one is
 * handed this activity.
 */
package com.dranero.android.crs.features.section.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.locale.LocaleManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.quaterix.ui.NavigationClickListener
import app.quaterix.ui.SwitchClickListener
import app.cart.SupportClickListener
import app.di2.DependencyLocator as DiContainer
import app.midalin.listeners.MidaLinObserver
import app.midalin.listeners.RewardsObserver
import app.midalin.listeners.StateObserver
import app.result2.ViewModelFactory
import app.revenue2.ActionClickListener as ContactClickListener
import app.snackbar.ActionClickListener
import app.snackbar.ActionClickListener2
import app.support5.ShowWhatsAppObserver
import app.support5.TitleObserver
import app.support5.UrlValidityObserver
import app.ui.binding.ToolbarBinding
import app.ui.callbacks2.MultiScreenObserver
import app.ui.listeners.ObserverDispatcher
import com.priratra.beesforce.R
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.customview.CSButtonView
import app.zendesk2.ZendeskRetrieveJwtUseCase as ZendeskRetrieveJWTUseCase
import app.registry.ModuleRegistry
import config.ConfigCache
import contactus.ContactUsViewModel
import customersupport.CustomerSupportFlags
import dispatch2.DispatcherProvider
import startup.ApplicationInitializer as AppSetup
import ui.bindings2.ActivityContactUsBinding

class ContactUsActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any lazy view property is read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityContactUsBinding

    /**
     * Each lazy property casts or reads from binding on first access and then keeps that reference
     * for the life of the activity.
     */
    val toolbar by lazy { binding.includeToolbar.toolbar as Toolbar }
    val toolbarTitle by lazy { binding.includeToolbar.toolbarHeaderTitle as TextView }
    val newRequestButton by lazy { binding.newRequestButton }
    val chatButton by lazy { binding.chatButton }
    val callUsButton by lazy { binding.callUsButton }
    val alternativeChannelButton: CSButtonView by lazy { binding.alternativeChannelButton }
    val representativesContactsButton by lazy { binding.representativesContactsButton }
    /**
     * Resolved from the dependency container with ModuleRegistry.state; the cast throws
     * ClassCastException if the container returns another type.
     */
    val zendeskJwtUseCase by lazy {
        DiContainer.get(ZendeskRetrieveJWTUseCase::class.java, ModuleRegistry.state) as ZendeskRetrieveJWTUseCase
    }
    /**
     * ViewModelProvider scoped to this activity calls the factory only when no ContactUsViewModel
     * is stored yet, so the stored instance survives configuration changes.
     */
    val contactUsViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory(ContactUsViewModel(zendeskJwtUseCase))
        ).get(ContactUsViewModel::class.java)
    }
    var hasPendingNavigation = false

    /**
     * Finds the position paired with the channel name in timeSlots, taking the first match. For
     * example, with [(0,"SUPPORT_TICKET"),(1,"SUPPORT_CHAT")] and "SUPPORT_CHAT" it gets 1. It
     * gets null when the name is absent or timeSlots has no value.
     */
    fun trackContactChannel(channel: String) {
        val pocId = DispatcherProvider.getPocId()
        // Position of the channel among the ones shown on this screen
        val position = contactUsViewModel.timeSlots.value
            ?.firstOrNull { it.second == channel }
            ?.first
    }

    /**
     * The toolbar's up arrow behaves like the back button; returning true tells the framework the
     * navigation was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs with the current locale before any layout is inflated or the ViewModel is created.
        AppSetup.initialize(application, LocaleManager.getLocale())

        // Inflated without a parent; setContentView attaches it later.
        val rootView = layoutInflater.inflate(R.layout.activity_contact_us, null, false)

        // Returning Nothing lets this sit on the right of ?:, so every lookup below yields a
        // non-null view or throws with the resource name of the missing ID.
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )

        val alternativeChannelButtonView =
            ViewBindings.findChildViewById<CSButtonView>(rootView, R.id.alternativeChannelButton)
                ?: missingView(R.id.alternativeChannelButton)
        val callUsButtonView = ViewBindings.findChildViewById<CSButtonView>(rootView, R.id.callUsButton)
            ?: missingView(R.id.callUsButton)
        // The separator views are only checked for presence; they are not kept or passed to the
        // binding.
        ViewBindings.findChildViewById<View>(rootView, R.id.callUsButtonSeparator)
            ?: missingView(R.id.callUsButtonSeparator)
        val chatButtonView = ViewBindings.findChildViewById<CSButtonView>(rootView, R.id.chatButton)
            ?: missingView(R.id.chatButton)
        ViewBindings.findChildViewById<View>(rootView, R.id.chatButtonSeparator)
            ?: missingView(R.id.chatButtonSeparator)
        val containerAlternativeChannelButton =
            ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.containerAlternativeChannelButton)
                ?: missingView(R.id.containerAlternativeChannelButton)
        val containerCallUsButton =
            ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.containerCallUsButton)
                ?: missingView(R.id.containerCallUsButton)
        val containerChatButton =
            ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.containerChatButton)
                ?: missingView(R.id.containerChatButton)
        val containerRepresentativesContactsButton =
            ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.containerRepresentativesContactsButton)
                ?: missingView(R.id.containerRepresentativesContactsButton)
        val includeToolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.include_toolbar)
            ?: missingView(R.id.include_toolbar)
        // Wraps the included toolbar layout in its own binding, which supplies toolbar and
        // toolbarHeaderTitle.
        val includeToolbar = ToolbarBinding.bind(includeToolbarView)
        val newRequestButtonView = ViewBindings.findChildViewById<CSButtonView>(rootView, R.id.newRequestButton)
            ?: missingView(R.id.newRequestButton)
        ViewBindings.findChildViewById<View>(rootView, R.id.newRequestButtonSeparator)
            ?: missingView(R.id.newRequestButtonSeparator)
        val representativesContactsButtonView =
            ViewBindings.findChildViewById<CSButtonView>(rootView, R.id.representativesContactsButton)
                ?: missingView(R.id.representativesContactsButton)
        ViewBindings.findChildViewById<View>(rootView, R.id.representativesContactsButtonSeparator)
            ?: missingView(R.id.representativesContactsButtonSeparator)
        ViewBindings.findChildViewById<TextView>(rootView, R.id.subtitleTextView)
            ?: missingView(R.id.subtitleTextView)

        // Assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        val root = rootView as ConstraintLayout
        // The arguments are positional and must follow the constructor's order.
        binding = ActivityContactUsBinding(
            root,
            alternativeChannelButtonView,
            callUsButtonView,
            chatButtonView,
            containerAlternativeChannelButton,
            containerCallUsButton,
            containerChatButton,
            containerRepresentativesContactsButton,
            includeToolbar,
            newRequestButtonView,
            representativesContactsButtonView
        )
        setContentView(root)
        // The flag is false when the intent has no such extra.
        contactUsViewModel.mutableTicketError.value = intent.getBooleanExtra(ENTRY_TICKET_ERROR, false)

        // Each pair is (position, channel name). The position is the list size at the moment of
        // adding, so enabled channels get consecutive 0-based positions. For example, with tickets
        // off and chat and call on, the list is (0,"SUPPORT_CHAT"),(1,"SUPPORT_PHONE").
        val timeSlots = arrayListOf<Pair<Int, String>>()

        // Create Ticket
        val cacheFlags = ConfigCache.getCustomerSupportFlags()
        // No cached flags means the feature counts as disabled; the same rule applies to every
        // flag read below.
        val ticketEnabled = cacheFlags != null && cacheFlags.createTicketEnabled

        // Becomes true only when tickets are enabled and mutableLoading holds false; a null
        // loading value also yields false.
        contactUsViewModel.mutableShowChat.value =
            ticketEnabled && contactUsViewModel.mutableLoading.value == false

        // Reads back the value just set, so the ticket entry depends on both the flag and the
        // loading state.
        if (contactUsViewModel.mutableShowChat.value == true) {
            timeSlots.add(Pair(timeSlots.size, "SUPPORT_TICKET"))
        }

        // Chat With Us
        val supportFlags = ConfigCache.getCustomerSupportFlags()
        val chatEnabled = supportFlags != null && supportFlags.chatWithUsEnabled

        // The chat flag drives mutableHasRequests.
        contactUsViewModel.mutableHasRequests.value = chatEnabled

        if (chatEnabled) {
            timeSlots.add(Pair(timeSlots.size, "SUPPORT_CHAT"))
        }

        // Call Us
        val customerSupportFlags = ConfigCache.getCustomerSupportFlags()
        val callUsEnabled = customerSupportFlags != null && customerSupportFlags.callUsEnabled

        // The call-us flag drives mutableIsVisible.
        contactUsViewModel.mutableIsVisible.value = callUsEnabled

        if (callUsEnabled) {
            timeSlots.add(Pair(timeSlots.size, "SUPPORT_PHONE"))
        }

        // Alternative channel
        val singleChannelFlags = ConfigCache.getCustomerSupportFlags()
        val alternativeChannelEnabled = singleChannelFlags != null && singleChannelFlags.altContactChannelEnabled

        // The alternative channel flag drives mutableShowWhatsApp.
        contactUsViewModel.mutableShowWhatsApp.value = alternativeChannelEnabled

        if (alternativeChannelEnabled) {
            timeSlots.add(Pair(timeSlots.size, "SUPPORT_PHONE"))
        }

        // Reach Reps
        val sollaLio = ConfigCache.getCustomerSupportFlags()

        // The representatives flag only sets this LiveData and adds no entry to timeSlots.
        contactUsViewModel.mutableShowRequests.value =
            sollaLio != null && sollaLio.representativesContactsEnabled

        // Order Entry
        val orderFlags = ConfigCache.getCustomerSupportFlags()

        contactUsViewModel.mutableOrderEntryEnabled.value =
            orderFlags != null && orderFlags.orderEntryPointEnabled

        // Published once, after all four channel checks, so readers such as trackContactChannel
        // see the complete ordered list.
        contactUsViewModel.mutableTimeSlots.value = timeSlots

        // One entry per visible channel, with its 1-based position
        val topPosition = arrayListOf<HashMap<String, Any?>>()
        // For example, (0,"SUPPORT_CHAT") becomes {position=1,
        // support_contact_channel=SUPPORT_CHAT}.
        timeSlots.forEach {
            val map = hashMapOf<String, Any?>()
            map["position"] = it.first + 1
            map["support_contact_channel"] = it.second
            topPosition.add(map)
        }

        // The activity is the lifecycle owner, so values set above reach these observers once the
        // activity is started, and the observers are removed when it is destroyed.
        contactUsViewModel.showChat.observe(this, MidaLinObserver(2, this))
        contactUsViewModel.hasRequests.observe(this, MultiScreenObserver(3, this))
        contactUsViewModel.isVisible.observe(this, StateObserver(2, this))
        contactUsViewModel.mutableTitle.observe(this, TitleObserver(this))
        contactUsViewModel.mutableUrlValidity.observe(this, UrlValidityObserver(this))
        contactUsViewModel.showWhatsApp.observe(this, ShowWhatsAppObserver(this))
        contactUsViewModel.showRequests.observe(this, ObserverDispatcher(3, this))
        contactUsViewModel.mutablePhoneNumbers.observe(this, RewardsObserver(1, this))

        toolbar.setOnClickListener(SwitchClickListener(4, this))
        // The toolbar becomes the action bar; its built-in title is hidden because toolbarTitle
        // shows the text instead.
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        // supportActionBar can be null, so the title and up-arrow settings are applied only when
        // it exists.
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        toolbarTitle.text = getString(R.string.customer_support_section_buzz_contact_us)

        // A missing key or a value of another type hides it.
        val storedFlags = ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags
        // Reads the raw cache entry directly, so this button's visibility does not depend on
        // getCustomerSupportFlags.
        if (storedFlags != null && storedFlags.representativesContactsEnabled) {
            representativesContactsButton.visibility = View.VISIBLE
        } else {
            representativesContactsButton.visibility = View.GONE
        }

        // Each listener receives this activity.
        newRequestButton.setOnClickListener(NavigationClickListener(4, this))
        chatButton.setOnClickListener(SupportClickListener(2, this))
        callUsButton.setOnClickListener(ActionClickListener(4, this))
        alternativeChannelButton.setOnClickListener(ActionClickListener2(2, this))
        representativesContactsButton.setOnClickListener(ContactClickListener(2, this))
    }

    companion object {
        /**
         * Intent extra key read in onCreate to seed mutableTicketError.
         */
        private const val ENTRY_TICKET_ERROR = "ENTRY_TICKET_ERROR"
        const val DEFAULT_VALUE = 0
    }
}
