/*
 * Builds the review step of a new ticket. It shows the chosen subcategory label and each media
 * file's review view, and adds an address block with a confirmation checkbox when an address-typed
 * field exists. Ticket data comes from WelnoNoNewTicketViewModel, shared through
 * WelnoNoViewModelProvider. The submit state lives in a DynamicReviewScreenViewModel scoped to
 * this fragment, and its isSubmitting flag follows whether a required address has been confirmed.
 * Views are looked up through a per-view cache that is emptied when the view is destroyed.
 */
package com.dranero.android.crs.features.welnono.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.core.view.children
import app.ui.ClickListenerAdapter
import app.ui.DebouncedClickListener
import com.priratra.beesforce.R
import com.dranero.android.crs.BaseFragment
import usecase.WelnoNoTicketSubmissionUseCase
import usecase.DynamicSegmentEventsUseCase
import com.dranero.android.crs.model.MaintenanceAddress
import app.registry.ModuleRegistry
import config.ConfigCache
import app.di2.WelnoNoViewModelProvider
import app.di2.DependencyLocator as ServiceLocator
import app.welnono.BaseCustomField
import app.welnono.ReviewAddressField
import app.result2.ViewModelFactory
import app.forms.AddressObserver
import app.forms.RequiredCheckListener
import forms.ReviewSubmitCallback
import handlers.ReviewEditClickListener
import oblanex.TicketViewHelpers
import app.welnono2.FieldChangeListener
import location.AddressModel
import app.ui.callbacks2.CategoryErrorFeedSheetOrReviewObserver
import app.ui.callbacks2.FragmentStateObserver
import app.ticket2.WelnoNoNewTicketViewModel
import ticket.DynamicReviewScreenViewModel

class DynamicReviewScreenFragment : BaseFragment(), FieldChangeListener {

    /**
     * Any change to a custom field re-runs the check of remaining fields through updateEmptyState.
     */
    override fun onFieldChanged(
        customField: BaseCustomField, data: Any?) {
        updateEmptyState()
    }

    val reviewViewModel: WelnoNoNewTicketViewModel by lazy {
        WelnoNoViewModelProvider.getOrCreateViewModel(this)
    }
    /**
     * Holds views of the current view hierarchy only, keyed by id, so it must be cleared whenever
     * that hierarchy goes away.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * Returns the cached view, or else looks the id up in the fragment's view and caches a hit. It
     * gives null before the view exists, after it is gone, or when the id is absent, and nothing
     * is cached then. The cast to T is unchecked, so a wrong type shows up where the caller uses
     * the view.
     */
    fun <T : View> findCachedView(id: Int): T? {
        @Suppress("UNCHECKED_CAST")
        return viewCache[id] as? T ?: view?.findViewById<T>(id)?.also {
            viewCache[id] = it
        }
    }
    @JvmField var dialog: AlertDialog? = null
    companion object {
        const val ZERO = 0
    }
    /**
     * Resolved on first use from the service locator with ModuleRegistry.state and cast to the
     * expected type. It is first needed when submitViewModel is built.
     */
    private val segmentEventsUseCase by lazy {
        ServiceLocator.get(
            DynamicSegmentEventsUseCase::class.java,
            ModuleRegistry.state
        ) as DynamicSegmentEventsUseCase
    }

    private val ticketSubmissionUseCase by lazy {
        ServiceLocator.get(
            WelnoNoTicketSubmissionUseCase::class.java,
            ModuleRegistry.state
        ) as WelnoNoTicketSubmissionUseCase
    }

    /**
     * ViewModelProvider keeps the model in this fragment's store, with the factory given a model
     * built from the two lazily resolved use cases.
     */
    val submitViewModel by lazy {
        val factory = ViewModelFactory(
            DynamicReviewScreenViewModel(
                segmentEventsUseCase,
                ticketSubmissionUseCase
            )
        )
        ViewModelProvider(this, factory)[DynamicReviewScreenViewModel::class.java]
    }

    @JvmField var contentLayout: LinearLayout? = null

    @JvmField var addressView: ReviewAddressField? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_dynamic_review_screen, container, false)

    /**
     * Clearing after super ensures no cached view outlives the destroyed hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
    /**
     * Sets up the review screen once the fragment's view is created.
     *
     * @param view Current view of the fragment.
     * @param savedInstanceState Saved instance state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertions require the layout to contain these ids; a missing id throws
        // here.
        val loadingReviewNewTicket =
            findCachedView<View>(R.id.loading_review_new_ticket)!!
        loadingReviewNewTicket.visibility = View.GONE
        val tvChosenSubcategory =
            findCachedView<TextView>(R.id.dynamic_review_chosen_subcategory)!!
        tvChosenSubcategory.text = reviewViewModel.options.value?.label
        val btSubmit = findCachedView<Button>(R.id.btSubmit)!!

        btSubmit.setOnClickListener(DebouncedClickListener(ClickListenerAdapter(ReviewSubmitCallback(this))))
        val editReviewField = findCachedView<TextView>(R.id.edit_review_fields)!!
        editReviewField.setOnClickListener(ReviewEditClickListener(2, this))

        // Media files add their review views to the container in list order, and files without one
        // are skipped.
        val listMediaFiles = reviewViewModel.fileList
        listMediaFiles.forEach {
            val fv = it.getReviewInfo()
            if (fv != null) {
                view.findViewById<LinearLayout>(R.id.dynamic_review_container).addView(fv)
            }
        }
        // Cleared first so that only an address field found below becomes the current field, which
        // updateAddressConfirmation reads.
        reviewViewModel.currentField.value = null
        val fields = reviewViewModel.fields.value
        // The current fields are searched first. The cached groups are searched only when these
        // hold no address field, and the last group with a match wins.
        var addressField = fields?.firstOrNull { field -> field.type == "address" }
        if (addressField == null) {
            // Look for an address field among the cached field groups; the last match wins
            val orderFields = reviewViewModel.fieldsCache.value
            if (orderFields != null) {
                for ((_, fieldsList) in orderFields) {
                    val foundField = fieldsList.find { field ->
                        field.type == "address"
                    }
                    if (foundField != null) {
                        addressField = foundField
                    }
                }
            }
        }
        if (addressField != null) {
            submitViewModel.isSubmitting.value = false
            // An address already in the shared model is kept. Otherwise one is built from the
            // AddressModel in ConfigCache, or from AddressModel(0) when none is cached.
            val maintenanceAddress = reviewViewModel.maintenanceAddress.value ?: run {
                // Build the address from the cached address model when none is set yet
                val addressModel = ConfigCache.cache["AddressModelKey"] as? AddressModel ?: AddressModel(0)
                // Only a location with exactly three comma-separated parts is used, and its parts
                // go to the arguments in the order third, first, second. "A, B, C" gives "C", "A",
                // "B". Any other count gives three empty strings.
                val locationParts = addressModel.location?.split(",")
                MaintenanceAddress(
                    addressModel.street?.trim(),
                    addressModel.number?.trim(),
                    addressModel.district?.trim(),
                    if (locationParts != null && locationParts.size == 3) locationParts[2].trim() else "",
                    if (locationParts != null && locationParts.size == 3) locationParts[0].trim() else "",
                    if (locationParts != null && locationParts.size == 3) locationParts[1].trim() else "",
                    addressModel.zipCode?.trim(),
                    addressModel.toString()
                )
            }

            addressView = ReviewAddressField(requireContext())
            view.findViewById<LinearLayout>(R.id.dynamic_address_container).addView(addressView)
            // Both the address and the current field must be set before the confirmation check,
            // since that check reads them.
            reviewViewModel.maintenanceAddress.value = maintenanceAddress
            reviewViewModel.currentField.value = addressField
            // With shouldCheck false, this call only shows or clears the address error and leaves
            // the checkbox and isSubmitting as they are.
            updateAddressConfirmation(
                addressField.required,
                false,
                addressView?.getCachedView(R.id.review_confirm_address) as CheckBox?
            )
            // A required address keeps submission off until the checkbox is confirmed, and an
            // optional one turns it on at once.
            submitViewModel.isSubmitting.value = !addressField.required
            (addressView?.getCachedView(R.id.review_confirm_address) as CheckBox?)?.setOnCheckedChangeListener(
                RequiredCheckListener(this, addressField)
            )
            // Observed with viewLifecycleOwner, so the observer stops with the view and gets the
            // current address when it starts.
            reviewViewModel.maintenanceAddress.observe(
                viewLifecycleOwner,
                AddressObserver(this, view, addressField)
            )
        } else {
            // Without any address field there is nothing to confirm, so submission is allowed at
            // once.
            submitViewModel.isSubmitting.value = true
        }
        submitViewModel.isSubmitting.observe(
            viewLifecycleOwner,
            FragmentStateObserver(this, 2)
        )
        submitViewModel.submitResult.observe(
            viewLifecycleOwner,
            CategoryErrorFeedSheetOrReviewObserver(this, 3)
        )
    }

    /**
     * The address dialog's fields (contentLayout) re-checked: the shared view model keeps those
     * still to fill, and shows the empty state when none is left, as the new-ticket form does.
     */
    fun updateEmptyState() {
        // Only direct children of contentLayout that are BaseCustomField are passed on, and
        // nothing happens while contentLayout is null.
        contentLayout?.let { reviewViewModel.updateVisibleFields(it.children.filterIsInstance<BaseCustomField>().toList()) }
    }

    fun updateAddressConfirmation(isRequiredAddress: Boolean?, shouldCheck: Boolean, checkBox: CheckBox?) {
        val address = reviewViewModel.maintenanceAddress.value
        val field = reviewViewModel.currentField.value
        // Counts the required entries of the current field's referencia. The next count keeps the
        // required entries whose address value, looked up by agentDescription, is not blank.
        val allRequiredFieldsCount = field?.referencia?.filter { it.required }?.size

        val allFieldsMatchedCount = field?.referencia?.filter { field ->
            val fieldValue = address?.getValue(field.agentDescription)
            field.required && fieldValue?.isNotBlank() == true
        }?.size

        // Confirmation is allowed when the two counts are equal. With 3 required entries and 2
        // filled, 2 differs from 3 and the error is shown. With no current field, both counts are
        // null and so equal, and confirmation is allowed.
        val canConfirm = allRequiredFieldsCount == allFieldsMatchedCount
        if (canConfirm) {
            // On success the error view is removed and the address title is set back to black.
            with(TicketViewHelpers) { view.removeErrorView() }
            val tvReviewAddressTitle = findCachedView<TextView>(R.id.review_address_title)!!
            tvReviewAddressTitle.setTextColor(Color.BLACK)
            // Only when asked to check does the checkbox follow the result, and isSubmitting
            // follows it only for a required address.
            if (shouldCheck) {
                checkBox?.let { it.isChecked = true }
                if (isRequiredAddress == true) {
                    submitViewModel.isSubmitting.value = true
                }
            }
        } else {
            // The error uses the localized message text and the button label from the context's
            // resources.
            TicketViewHelpers.showReviewError(
                true,
                this.context,
                view,
                with(TicketViewHelpers) { getLocalizedText(R.string.review_adress_error_message) },
                this.context?.getString(R.string.review_adress_error_button),
                )
            if (shouldCheck) {
                checkBox?.let { it.isChecked = false }
                if (isRequiredAddress == true) {
                    submitViewModel.isSubmitting.value = false
                }
            }
        }
    }

}
