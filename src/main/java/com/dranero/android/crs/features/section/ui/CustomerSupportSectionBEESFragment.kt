/*
 * Builds the customer support section screen, picking one of two layouts from the view model's
 * isFeatureEnabled and wiring that layout's buttons from flags read through SupportUrlUtils or
 * ConfigCache. After either layout is wired, five view-model LiveData streams are observed by
 * classes that receive the fragment itself, and a static helper binds a phone or WhatsApp field
 * into the older layout. A deepLinkDirection argument, consumed once in onViewCreated, can open
 * CustomerSupportSectionActivity for request history, a new request or one ticket. The view model
 * is built lazily from a use case resolved by CustomerSupportSectionUseCaseProvider, and
 * sectionCache is emptied whenever the view is destroyed.
 */
package com.dranero.android.crs.features.section.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.orders.list.ActionClickDispatcher
import app.orders.list.ActionClickHandler
import app.support.SupportUrlUtils
import app.support5.ButtonStateObserver
import app.support5.ContactInfoObserver
import app.support5.GreyBoxVisibilityObserver
import app.support5.SupportStateObserver
import app.support5.SupportStateObserverCopy
import app.ui.callbacks.MultiActionClickListener
import app.ui.callbacks.OrderFragmentClickListener
import app.result2.ViewModelFactory
import com.dranero.android.crs.BaseFragment
import com.dranero.android.crs.domain.usecase.section.CustomerSupportSectionUseCase
import com.priratra.beesforce.R
import com.priratra.beesforce.databinding.FragmentCustomerSupportBeesSectionBinding
import config.ConfigCache
import contactus.ContactFieldType
import contactus.ContactFieldView
import contactus.CustomerSupportSectionViewModel
import customersupport.CustomerSupportFlags
import feature.FeatureIntentExtras
import app.orders.list.ActionClickListener
import galribex.view.ContactClickListener
import app.orders.list.ActionClickHandler as ContactUsClickListener
import timber.log.Timber
import ui.bindings2.CustomerSupportBinding
import java.util.LinkedHashMap

class CustomerSupportSectionBEESFragment : BaseFragment() {

    /**
     * Set only when isFeatureEnabled is false in onCreateView; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerSupportSectionBinding: FragmentCustomerSupportBeesSectionBinding
    /**
     * Set only when isFeatureEnabled is true; each onCreateView call initializes just one of the
     * two bindings.
     */
    lateinit var customerSupportSectionNewExperienceBinding: CustomerSupportBinding

    /**
     * First read in onCreateView, so the fragment must be attached for requireContext.
     * ViewModelProvider returns the instance already kept in this fragment's store if there is
     * one, so the freshly built view model is returned only when none exists yet.
     */
    val viewModel: CustomerSupportSectionViewModel by lazy {
        val context = requireContext()
        val useCase = useCaseLazy.value
        val sectionViewModel = CustomerSupportSectionViewModel(context, useCase)
        val factory = ViewModelFactory(sectionViewModel)
        val provided = ViewModelProvider(this, factory).get(CustomerSupportSectionViewModel::class.java)
        return@lazy provided
    }

    var deepLinkDirection: String? = null

    /** The view model whose state picks the layout, for the section's observers. */
    fun viewState(): CustomerSupportSectionViewModel = viewModel

    /**
     * Set during construction, before viewModel's lazy block can first run, so that block always
     * finds it initialized.
     */
    private val useCaseLazy: Lazy<CustomerSupportSectionUseCase> = lazy(CustomerSupportSectionUseCaseProvider)

    /**
     * Called from onDestroyView so cached entries do not outlive the view.
     */
    override fun clearCache() {
        sectionCache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, not attached to container; this check
        // fixes which binding the rest of this view's life uses.
        if (viewModel.isFeatureEnabled) {
            customerSupportSectionNewExperienceBinding = CustomerSupportBinding.inflate(layoutInflater)
            return customerSupportSectionNewExperienceBinding.root
        } else {
            customerSupportSectionBinding = FragmentCustomerSupportBeesSectionBinding.inflate(layoutInflater)
            return customerSupportSectionBinding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onResume() {
        super.onResume()
        val sectionViewModel = viewModel
        // Runs on every resume, not only the first display.
        sectionViewModel.mountMyRequests()

        val trace = viewModel.sectionStateView.value
        val trace2 = viewModel.isFeatureEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var button = arguments?.getString("deepLinkDirection")
        // Removed right after reading so a later onViewCreated for this fragment, such as after
        // returning from the back stack, finds no link and does not navigate again.
        arguments?.remove("deepLinkDirection")
        deepLinkDirection = button
        // Reused for the help center listener in the new layout and the my-requests container in
        // the old one.
        val actionIndex = 3
        if (viewModel.isFeatureEnabled) {
            // Flags may be null; comparing with == true hides the view in that case, as in each
            // nullable flag check below.
            customerSupportSectionNewExperienceBinding.myRequestsButton.isVisible = SupportUrlUtils.getCustomerSupportFlags()?.ticketHistoryEnabled == true
            customerSupportSectionNewExperienceBinding.contactUsButton.isVisible = SupportUrlUtils.getCustomerSupportFlags()?.contactUsEnabled == true
            val myRequestsListener = OrderFragmentClickListener(this, 3)
            customerSupportSectionNewExperienceBinding.myRequestsButton.setOnClickListener(myRequestsListener)
            val contactUsListener = ActionClickHandler(4, this)
            customerSupportSectionNewExperienceBinding.contactUsButton.setOnClickListener(contactUsListener)
            val supportEnabled = SupportUrlUtils.isCustomerSupportEnabled()
            // When support is disabled this block is skipped, so these three views keep the
            // visibility their layout declares rather than being hidden.
            if (supportEnabled) {
                customerSupportSectionNewExperienceBinding.stillNeedHelpTextView.isVisible = SupportUrlUtils.isCustomerSupportEnabled()
                customerSupportSectionNewExperienceBinding.newContactUsButton.isVisible = SupportUrlUtils.isCustomerSupportEnabled()
                val newContactUsIndex = 4
                val newContactUsListener = ContactUsClickListener(newContactUsIndex, this)
                customerSupportSectionNewExperienceBinding.newContactUsButton.setOnClickListener(newContactUsListener)
                customerSupportSectionNewExperienceBinding.newContactUsButtonSeparator.isVisible = SupportUrlUtils.isCustomerSupportEnabled()
            }
            val helpCenterEnabled = SupportUrlUtils.getCustomerSupportFlags()?.chatWithUsEnabled == true
            customerSupportSectionNewExperienceBinding.helpCenterButton.isVisible = helpCenterEnabled
            customerSupportSectionNewExperienceBinding.helpCenterButton.setOnClickListener(ContactClickListener(actionIndex, this))
        } else {
            val binding = customerSupportSectionBinding
            val myRequestsText = resources.getText(R.string.section_my_requests)

            val myRequestsView = binding.sectionTvMyRequests
            myRequestsView.setText(myRequestsText)
            val highlightColor = ContextCompat.getColor(requireContext(), R.color.highlightColor)
            myRequestsView.setTextColor(highlightColor)

            val newRequestIndex = 2
            val newRequestListener = ActionClickListener(this, newRequestIndex)
            customerSupportSectionBinding.sectionTvNewRequest.setOnClickListener(newRequestListener)

            val myRequestsListener = ActionClickDispatcher(actionIndex, this)
            customerSupportSectionBinding.sectionContainerMyRequests.setOnClickListener(myRequestsListener)
            // A missing entry or a value of another type casts to null, which hides the help
            // center entry.
            val flags = ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags
            customerSupportSectionBinding.sectionTvHelpCenter.isVisible = flags?.helpArticlesButtonEnabled == true
            val helpCenterIndex = 3
            val helpCenterListener = ContactClickListener(helpCenterIndex, this)
            customerSupportSectionBinding.sectionTvHelpCenter.setOnClickListener(helpCenterListener)
        }

        // Tied to viewLifecycleOwner so subscriptions end at onDestroyView and a recreated view
        // does not stack duplicate observers.
        viewModel.workTimesAvailable.observe(viewLifecycleOwner, GreyBoxVisibilityObserver(this))
        viewModel.phoneBox.observe(viewLifecycleOwner, SupportStateObserver(this))
        viewModel.whatsAppBox.observe(viewLifecycleOwner, SupportStateObserverCopy(this))
        viewModel.headerView.observe(viewLifecycleOwner, ContactInfoObserver(this))
        viewModel.sectionStateView.observe(viewLifecycleOwner, ButtonStateObserver(this))

        // Opens the support screen that matches the deep link path
        deepLinkDirection?.let { deep ->
            val context = requireContext()
            val uri = Uri.parse(deep)
            val path = uri.path

            when (path) {
                "/support/requests/history" -> {
                    // History and ticket view both pass 2, history with an empty ticket; the
                    // new-request branch passes 1.
                    val historyExtras = FeatureIntentExtras(2, "", false)
                    try {
                        val activityFlags = CustomerSupportSectionActivity.DEFAULT_FLAGS
                        val activityClass = CustomerSupportSectionActivity::class.java
                        val intent = Intent(context, activityClass)
                        historyExtras.invoke(intent)
                        // setFlags replaces any flags already on the intent, including any added
                        // by invoke, leaving only FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // A failed start, such as no matching activity, is logged and the fragment
                        // stays shown.
                        Timber.e(e)
                    }
                }
                "/support/requests/new" -> {
                    val emptyTicket = ""
                    val newRequestExtras = FeatureIntentExtras(1, emptyTicket, false)
                    try {
                        val activityFlags = CustomerSupportSectionActivity.DEFAULT_FLAGS
                        val activityClass = CustomerSupportSectionActivity::class.java
                        val intent = Intent(context, activityClass)
                        newRequestExtras.invoke(intent)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                "/support/requests/view" -> {
                    // Without a ticket_id query parameter this branch does nothing.
                    val ticketId = uri.getQueryParameter("ticket_id")
                    ticketId?.let { ticket ->
                        val ticketExtras = FeatureIntentExtras(2, ticket, false)
                        try {
                            val activityFlags = CustomerSupportSectionActivity.DEFAULT_FLAGS
                            val activityClass = CustomerSupportSectionActivity::class.java
                            val intent = Intent(context, activityClass)
                            ticketExtras.invoke(intent)
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            }
        }
    }

    companion object {

        const val UNSET_VALUE = 0

        /**
         * Reads customerSupportSectionBinding, so it requires the layout inflated while
         * isFeatureEnabled was false. The when expression covers PHONE and WHATSAPP and must stay
         * exhaustive if ContactFieldType grows.
         */
        fun bindContactField(
            fragment: CustomerSupportSectionBEESFragment,
            field: ContactFieldView
        ) {
            val textView: TextView = when (field.type) {
                ContactFieldType.PHONE -> fragment.customerSupportSectionBinding.sectionBoxTelephone
                ContactFieldType.WHATSAPP -> fragment.customerSupportSectionBinding.sectionBoxWhatsapp
            }
            // Visibility and label come straight from the field, so whoever builds it decides
            // hiding and wording.
            textView.visibility = field.visibility
            textView.setText(field.label)
            val listenerIndex = 3
            textView.setOnClickListener(MultiActionClickListener(listenerIndex, field))
        }
    }

    /**
     * Insertion-ordered map exposed as a plain Java field; emptied on each view destruction
     * through clearCache.
     */
    @JvmField
    val sectionCache = LinkedHashMap<Any, Any>()
}
