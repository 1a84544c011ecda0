/*
 * Shows the customer support section in one of two layouts, chosen by the view model's isEnabled
 * flag: a legacy layout bound by hand, or a newer layout inflated through its generated binding.
 * onCreateView picks and stores the binding, and onViewCreated reads the same flag again to wire
 * click listeners and set button visibility from the cached support flags. For the legacy layout
 * it also fills the view model's title, subtitle, message and flag states from cached configs,
 * falling back to fragment arguments. In both cases it observes those states on the view
 * lifecycle. onResume replaces the source feeding accountDataLazy each time the fragment resumes.
 */
package com.dranero.android.crs.features.section.ui

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.di2.DependencyLocator as ServiceLocator
import app.orders.list.FragmentEventObserver
import app.orders.list.FragmentResultObserver
import app.orders.list.UiEventObserver
import app.support3.FragmentStringObserver
import app.support3.SupportVisibilityObserver
import listeners.OnCompleteListener as SectionCallback
import app.result2.ViewModelFactory
import app.ui.callbacks.FragmentClickHandler
import app.ui.callbacks.ObserverDispatcher
import com.priratra.beesforce.R
import com.dranero.android.crs.BaseFragment
import app.welnono.repository.CustomerSupportSectionRepository
import app.registry.ModuleRegistry
import config.ConfigCache
import contactus.CustomerSupportViewModel
import customersupport.CustomerSupportConfigs
import customersupport.CustomerSupportFlags
import app.ui.callbacks2.ItemStateObserver as SourceValueObserver
import galribex.view.AdditionalContactClickListener
import galribex.view.CopyCodeOrSupportClickListener
import galribex.view.CustomerSupportClickListener
import galribex.view.SupportClickListener
import config.ConfigCache as CustomerSupportFlagsProvider
import ui.bindings2.CustomerSupportBinding
import ui.bindings2.CustomerSupportSectionBinding
import kotlin.math.pow
import kotlin.math.sqrt

class CustomerSupportSectionFragment : BaseFragment() {
    /**
     * Only one of the two bindings is set per view, depending on isEnabled; reading the other one
     * throws UninitializedPropertyAccessException.
     */
    lateinit var customerSupportSectionBinding: CustomerSupportSectionBinding
    lateinit var customerSupportSectionNewExperienceBinding: CustomerSupportBinding
    /**
     * Resolved on first access, which happens when the viewModel lazy first constructs its
     * instance.
     */
    private val repository: CustomerSupportSectionRepository by lazy(RepositoryProvider)
    /**
     * Built on first access, which onCreateView triggers through isEnabled. A new
     * CustomerSupportViewModel is constructed each time this lazy runs, but ViewModelProvider
     * returns the instance already stored for this fragment if one exists, so state survives
     * configuration changes.
     */
    val viewModel: CustomerSupportViewModel by lazy {
        val viewModelProvider = CustomerSupportViewModel(repository)
        ViewModelFactory(viewModelProvider).let {
            ViewModelProvider(this, it).get(CustomerSupportViewModel::class.java)
        }
    }


    /**
     * Acts as the lazy initializer for repository. It fetches the instance from the dependency
     * locator, keyed by class and ModuleRegistry.state, and the cast throws if the lookup does not
     * yield a CustomerSupportSectionRepository.
     */
    private object RepositoryProvider : () -> CustomerSupportSectionRepository {
        override fun invoke(): CustomerSupportSectionRepository {
            return ServiceLocator.get(
                CustomerSupportSectionRepository::class.java,
                ModuleRegistry.state
            ) as CustomerSupportSectionRepository
        }
    }
    /**
     * Set in onAttach. The parent fragment takes priority over the host context, and the callback
     * stays null when neither implements it.
     */
    internal var callback: SectionCallback? = null

    companion object {
        const val ZERO = 0
        /**
         * These argument keys are read in onViewCreated only as fallbacks, when the matching
         * cached config value is blank or missing.
         */
        const val ARGUMENT_WHATS_APP_PHONE = "whats_app_phone"
        const val ARGUMENT_SUPPORT_PHONE = "support_phone"
        const val ARGUMENT_WORK_DAYS = "work_days"
        /**
         * Compared with <= in onViewCreated, so a diagonal of exactly 4.0 still counts as small.
         */
        private const val INCHES = 4.0
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = (parentFragment as? SectionCallback)
            ?: (context as? SectionCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reading isEnabled here builds the view model on first use. onViewCreated must see the
        // same value, otherwise it reaches for the binding this branch did not set.
        if (!viewModel.isEnabled) {
            // Inflated without a parent, so the root's layout attributes from XML are not applied
            // against the container.
            val view = layoutInflater.inflate(R.layout.fragment_customer_support_section, null, false)
            // Id of the required child being looked up; reported when it is missing
            var id = R.id.customerManagerFragment
            // A do-while(false) with a labeled break works as a single exit: any missing child
            // jumps past the return to the throw below, and id still holds the resource that
            // failed.
            missing@ do {
                // This child is checked for presence only; neither it nor sectionTvNewMessages is
                // kept in the binding.
                if (ViewBindings.findChildViewById<FrameLayout>(view, id) == null) break@missing
                id = R.id.loadingViewMyRequests
                val loadingViewMyRequests = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: break@missing
                id = R.id.sectionContainerMyRequests
                val sectionContainerMyRequests = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@missing
                id = R.id.sectionContainerSupportPhone
                val sectionContainerSupportPhone = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@missing
                id = R.id.sectionContainerWhatsApp
                val sectionContainerWhatsApp = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@missing
                id = R.id.sectionContentNewMessages
                val newMessages = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: break@missing
                id = R.id.sectionTvHelpCenter
                val helpCenter = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
                id = R.id.sectionTvMyRequests
                val myRequests = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
                id = R.id.sectionTvNewMessages
                if (ViewBindings.findChildViewById<TextView>(view, id) == null) break@missing
                id = R.id.sectionTvNewRequest
                val newRequest = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
                id = R.id.sectionTvSupportPhone
                val supportPhoneText = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
                id = R.id.sectionTvWhatsAppPhone
                val whatsAppText = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
                id = R.id.sectionTvWorkDays
                val workDays = ViewBindings.findChildViewById<TextView>(view, id) ?: break@missing
                // The view as FrameLayout cast throws ClassCastException if the layout root is
                // another type.
                customerSupportSectionBinding = CustomerSupportSectionBinding(
                    root = view as FrameLayout,
                    loadingViewMyRequests = loadingViewMyRequests,
                    sectionContainerMyRequests = sectionContainerMyRequests,
                    sectionContainerSupportPhone = sectionContainerSupportPhone,
                    sectionContainerWhatsApp = sectionContainerWhatsApp,
                    newMessages = newMessages,
                    helpCenter = helpCenter,
                    myRequests = myRequests,
                    newRequest = newRequest,
                    supportPhoneText = supportPhoneText,
                    whatsAppText = whatsAppText,
                    workDays = workDays
                )
                return customerSupportSectionBinding.root
            } while (false)
            // Reached only through a break, and names the missing child by its resource name.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        } else {
            // The generated inflate also gets no container. The binding is stored before its root
            // is returned.
            return CustomerSupportBinding.inflate(layoutInflater).also {
                customerSupportSectionNewExperienceBinding = it
            }.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Swap the mediator over to a freshly created source
        val accountData = viewModel.accountDataLazy
        // This must run before the reassignment below: once source points to the new object, the
        // old one can no longer be detached and would stay attached.
        accountData.removeSource(accountData.source)
        accountData.source = accountData.sourceFactory()
        // The new source is registered with a fresh SourceValueObserver bound to the same
        // accountDataLazy, so each resume starts from a newly created source.
        accountData.addSource(accountData.source, SourceValueObserver(3, accountData))
        viewModel.accountDataLazy.value
        viewModel.isEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (viewModel.isEnabled) {
            customerSupportSectionNewExperienceBinding
                .let { bind ->
                    bind.myRequestsButton.apply {
                        // Comparing with true hides the button when getCustomerSupportFlags
                        // returns null as well as when the flag is false. The two buttons below
                        // follow the same rule.
                        isVisible = CustomerSupportFlagsProvider.getCustomerSupportFlags()?.ticketHistoryEnabled == true
                        setOnClickListener(AdditionalContactClickListener(this@CustomerSupportSectionFragment, 1))
                    }
                    bind.contactUsButton.apply {
                        isVisible = CustomerSupportFlagsProvider.getCustomerSupportFlags()?.contactUsEnabled == true
                        setOnClickListener(FragmentClickHandler(this@CustomerSupportSectionFragment, 2))
                    }
                    bind.helpCenterButton.apply {
                        isVisible = CustomerSupportFlagsProvider.getCustomerSupportFlags()?.helpArticlesEnabled == true
                        setOnClickListener(SupportClickListener(1, this@CustomerSupportSectionFragment))
                    }
                }
        } else {
            customerSupportSectionBinding
                .let { bind ->

                    activity?.let { a ->
                        a.run {

                            // Small screens (diagonal up to 4 inches) get a shorter label
                            val displayMetrics = DisplayMetrics()
                            // If the activity has no display, the metrics keep their zero
                            // defaults. Then 0 / 0f gives NaN, every comparison with NaN is false,
                            // and the standard label is used.
                            display?.getRealMetrics(displayMetrics)
                            // Pixels divided by dots per inch give inches per axis. Without an
                            // attached activity none of this runs, and myRequests keeps the text
                            // from the layout.
                            val widthInches = (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble()
                            val heightInches = (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble()
                            // Example: 480 x 800 pixels at 240 dpi on both axes gives 2.0 by 3.33
                            // inches, a diagonal of about 3.89, so the short label is used. 720 x
                            // 1280 pixels at 320 dpi gives 2.25 by 4.0 inches, about 4.59, so the
                            // standard label is used.
                            val diagonalInches = sqrt((heightInches.pow(2.0) + widthInches.pow(2.0)))

                            when {
                                diagonalInches <= INCHES -> {
                                    bind.myRequests.run {
                                        text = this@CustomerSupportSectionFragment.resources.getText(
                                            R.string.section_my_requests_4inches
                                        )
                                    }
                                }

                                else -> {
                                    bind.myRequests.run {
                                        text = this@CustomerSupportSectionFragment.resources.getText(
                                            R.string.section_my_requests
                                        )
                                    }
                                }
                            }
                        }
                    }

                    bind.newMessages.isVisible = false

                    bind.newRequest.apply {
                        setOnClickListener(
                            CustomerSupportClickListener(2, this@CustomerSupportSectionFragment)
                        )
                    }

                    bind.sectionContainerMyRequests.apply {
                        setOnClickListener(
                            CopyCodeOrSupportClickListener(this@CustomerSupportSectionFragment, 1)
                        )
                    }

                    bind.helpCenter.apply {
                        // Reads the flags straight from the cache under CustomerSupportFlagsKey. A
                        // missing entry, or a value of another type, leaves the link hidden.
                        isVisible = (ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags)
                            ?.helpArticlesButtonEnabled == true
                        setOnClickListener(SupportClickListener(1, this@CustomerSupportSectionFragment))
                    }
                }
        }


        viewModel.apply {
            // State values are seeded only for the legacy layout; the observers below are
            // registered in both cases.
            if (!isEnabled) {
                // Each text value prefers the cached CustomerSupportConfigs field and falls back
                // to the matching argument when that field is blank or the config is absent. For
                // example, an empty customerServicePhone yields the support_phone argument, or
                // null if none was passed.
                val workSchedule = (ConfigCache.cache["CustomerSupportConfigsKey"] as? CustomerSupportConfigs)
                    ?.customerServiceWorkSchedule ?: ""
                titleState.value = if (!workSchedule.isBlank()) workSchedule else arguments?.getString(ARGUMENT_WORK_DAYS)
                // Flags resolve to false when the cached entry is missing or is not a
                // CustomerSupportFlags.
                boolState.value = (ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags)
                    ?.sendCommentsEnabled == true
                val supportPhone = (ConfigCache.cache["CustomerSupportConfigsKey"] as? CustomerSupportConfigs)
                    ?.customerServicePhone ?: ""
                subtitleState.value = if (!supportPhone.isBlank()) supportPhone else arguments?.getString(ARGUMENT_SUPPORT_PHONE)
                flagState.value = (ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags)
                    ?.customerServicePhoneEnabled == true
                val whatsAppPhone = (ConfigCache.cache["CustomerSupportConfigsKey"] as? CustomerSupportConfigs)
                    ?.customerServiceWhatsApp ?: ""
                messageState.value =
                    if (!whatsAppPhone.isBlank()) whatsAppPhone else arguments?.getString(ARGUMENT_WHATS_APP_PHONE)
            }
            // Observing on viewLifecycleOwner ties each observer to this view, so a recreated view
            // registers fresh observers without the old ones lingering.
            accountDataLazy.observe(viewLifecycleOwner, UiEventObserver(3, this@CustomerSupportSectionFragment))
            titleState.observe(viewLifecycleOwner, FragmentResultObserver(this@CustomerSupportSectionFragment, 2))
            boolState.observe(viewLifecycleOwner, ObserverDispatcher(this@CustomerSupportSectionFragment, 3))
            subtitleState.observe(viewLifecycleOwner, FragmentEventObserver(this@CustomerSupportSectionFragment, 2))
            flagState.observe(viewLifecycleOwner, SupportVisibilityObserver(this@CustomerSupportSectionFragment, 1))
            messageState.observe(viewLifecycleOwner, FragmentStringObserver(this@CustomerSupportSectionFragment, 1))
        }
    }
}
