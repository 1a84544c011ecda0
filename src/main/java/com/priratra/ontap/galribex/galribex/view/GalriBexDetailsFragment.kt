/*
 * Shows a details screen for the account passed in the fragment arguments: its identity, segment,
 * tax ID, contact phones, address, email, optional potential and a card of delivery windows.
 * onCreateView inflates the binding. onViewCreated then builds the view model from the arguments,
 * fills the text views through setValueOrNotAvailable, and wires copy, call, map and back actions
 * that mostly read the text already on screen. The delivery-window card shows at most three
 * windows until the user expands it, and LiveData from the view model drives its shimmer, list,
 * empty and error states and the last-update label. The binding is only valid between onCreateView
 * and onDestroyView, and nearly every step and listener dereferences it with !!.
 */
package com.priratra.ontap.galribex.galribex.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import callbacks2.LocationCallback
import callbacks2.MessageCallback
import app.animation.ViewAnimations.setDebouncedClickListener
import com.priratra.beesforce.R
import com.priratra.ontap.common.views.activity.BaseRefreshTokenActivity
import com.priratra.ontap.datasource.account.model.AccountModel
import com.priratra.ontap.datasource.account.model.getFullAddress
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import app.contact.ContactRole
import databinding.FragmentPocProfileDetailsBinding
import app.delivery.LastUpdateFormatter
import kotlinx.coroutines.launch
import app.routeoverview.navigation.SheetNavigator
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import galribex.view.DeliveryWindowAdapter
import galribex.view.GalriBexDetailsViewModel
import app.perf.ViewTextUtils
import app.state.EmptyState
import app.state.SuccessState
import extensions.hide
import extensions.show

/**
 * New Relic instrumentation hooks this fragment; onCreateView brackets its work with TraceMachine
 * enter and exit calls to match.
 */
@Instrumented
class GalriBexDetailsFragment : Fragment(), TraceFieldInterface {
    /**
     * Set in onCreateView and cleared in onDestroyView, so any binding!! outside that window
     * throws.
     */
    @JvmField var binding: FragmentPocProfileDetailsBinding? = null

    // Required by TraceFieldInterface; this screen starts its traces without a parent trace.
    override fun _nr_setTrace(trace: Trace?) = Unit

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Starts a trace with no parent; the exitMethod call before the return closes it, so both
        // calls must stay paired on every path.
        TraceMachine.enterMethod(null, "GalriBexDetailsFragment#onCreateView", null)
        binding = FragmentPocProfileDetailsBinding.inflate(inflater, container, false)
        (requireActivity() as BaseRefreshTokenActivity).refreshProgressBar()
        TraceMachine.exitMethod()
        // The !! cannot fail here because binding was assigned two lines earlier.
        return binding!!.root
    }

    /**
     * Assigned at the start of onViewCreated; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var galriBexDetailsViewModel: GalriBexDetailsViewModel

    @JvmField val sheetNavigator: Lazy<SheetNavigator> = lazy { getKoin().get<SheetNavigator>() }

    internal val contactService: MessageCallback by lazy { getKoin().get<MessageCallback>() }

    val trackingService: LocationCallback by lazy { getKoin().get<LocationCallback>() }

    /**
     * Built from the view's context in onViewCreated and used both for the initial last-update
     * label and for later LiveData updates.
     */
    lateinit var deliveryWindowWrapper: LastUpdateFormatter
    /**
     * Created with the fragment instead of the view, so the same adapter instance is reattached to
     * each new RecyclerView.
     */
    @JvmField internal val deliveryWindowAdapter = DeliveryWindowAdapter()

    /**
     * The literal 3, the collapsed delivery-window count, appears several times in this method.
     */
    @Suppress("MagicNumber")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        ViewTextUtils.resolveScreenName(this, "")
        // Both parameters come from the fragment arguments and may be null when the keys are
        // absent.
        galriBexDetailsViewModel = getViewModel<GalriBexDetailsViewModel> {
            parametersOf(
                accountModel,
                visitId.value
            )
        }
        deliveryWindowWrapper = LastUpdateFormatter(requireContext())
        // The request runs in the view model's scope, so it is not cancelled when this view is
        // destroyed.
        galriBexDetailsViewModel.viewModelScope.launch {
            galriBexDetailsViewModel.requestLastDeliveryWindow()
        }

        with(binding!!) {
            with(pocInfo) {
                // Shown only when there is an account and it reports a display id; a null account
                // hides the button.
                buttonCopyCode.isVisible = galriBexDetailsViewModel.account != null &&
                    galriBexDetailsViewModel.account!!.hasDisplayId()
                groupSegmentShouldHide.isVisible =
                    galriBexDetailsViewModel.account?.segmentSubsegmentExhibition != null
                // Hidden only when the owner has no phone but an additional phone exists
                groupPhoneNumberOwner.isVisible = galriBexDetailsViewModel.account == null ||
                    galriBexDetailsViewModel.account!!.hasNoOwnerPhone().not() or
                    galriBexDetailsViewModel.account!!.hasNoAdditionalPhone()
                groupPhoneNumberAdditionalOne.isVisible = galriBexDetailsViewModel.account != null &&
                    galriBexDetailsViewModel.account!!.hasNoAdditionalPhone().not()
                // A null or empty second additional phone hides this row.
                groupPhoneNumberAdditionalTwo.isVisible =
                    galriBexDetailsViewModel.account?.secondAdditionalPhone.isNullOrEmpty().not()

                // Shows the call button only when an account exists and hasNoPhones is false; a
                // null account yields false.
                buttonCall.isVisible = galriBexDetailsViewModel.account?.hasNoPhones()?.not() ?: false

                // These fields read the argument model directly, not the view model's account.
                setValueOrNotAvailable(textViewTitle, accountModel?.accountName)

                setValueOrNotAvailable(textViewCode, accountModel?.displayId())
                setValueOrNotAvailable(textViewSegment, accountModel?.segmentSubsegmentExhibition)
                setValueOrNotAvailable(textViewCnpj, galriBexDetailsViewModel.getFormattedTaxId())
                setValueOrNotAvailable(textViewContact, accountModel?.fullName)
                setValueOrNotAvailable(textViewAddress, accountModel?.address?.getFullAddress())
                setValueOrNotAvailable(textViewEmail, accountModel?.ownerEmail)

                // True when the account is null or has no owner phone. The owner row then shows
                // the empty message in the secondary colour and its copy button is hidden;
                // otherwise the owner phone is shown.
                if (galriBexDetailsViewModel.account?.hasNoOwnerPhone() != false) {
                    pocInfo.textViewPhoneTitleOwner.text = getString(R.string.phone_label)
                    pocInfo.textViewPhoneOwner.text = getString(R.string.poc_profile_empty_message)
                    pocInfo.textViewPhoneOwner.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.color_text_02)
                    )
                    binding!!.pocInfo.textViewPhoneTitleAdditionalOne.text = getString(R.string.phone_label)
                    binding!!.pocInfo.buttonCopyPhoneOwner.hide()
                } else {
                    binding!!.pocInfo.textViewPhoneOwner.text = galriBexDetailsViewModel.account?.ownerPhone
                }

                binding!!.pocInfo.textViewPhoneAdditionalOne.text = galriBexDetailsViewModel.getAdditionalPhone()
                binding!!.pocInfo.textViewPhoneAdditionalTwo.text =
                    galriBexDetailsViewModel.account?.secondAdditionalPhone ?: ""
                binding!!.pocInfo.buttonShowHideInformation.setOnClickListener {
                    // Each tap flips the visibility of the whole groupElementsShouldHide group.
                    groupElementsShouldHide.isVisible = !groupElementsShouldHide.isVisible
                }

                // Loading state only toggles the shimmer; the deliveryWindowsLiveData observer
                // below also hides it once a state arrives.
                galriBexDetailsViewModel.isLoading.observe(viewLifecycleOwner) { shouldShowLoading ->
                    binding!!.deliveryWindow.cardShimmer.isVisible = shouldShowLoading
                }

                val copyCodeAction = { copyCode() }

                // The text itself is clickable only when it holds a real value. The copy button is
                // wired unconditionally, so it copies whatever text is shown.
                if (binding!!.pocInfo.textViewCode.text != getString(R.string.not_available)) {
                    binding!!.pocInfo.textViewCode.setOnClickListener {
                        copyCodeAction()
                    }
                }

                binding!!.pocInfo.buttonCopyCode.setOnClickListener {
                    copyCodeAction()
                }

                val copyTaxIdAction = { copyTaxId() }
                if (binding!!.pocInfo.textViewCnpj.text != getString(R.string.not_available)) {
                    binding!!.pocInfo.textViewCnpj.setOnClickListener {
                        copyTaxIdAction()
                    }
                }

                binding!!.pocInfo.buttonCopyTaxId.setOnClickListener {
                    copyTaxIdAction()
                }

                val copyOwnerPhoneAction = {
                    copyPhone(
                        getString(R.string.phone_label),
                        binding!!.pocInfo.textViewPhoneOwner.text.toString(),
                        ContactRole.POC_OWNER
                    )
                }
                // The owner phone text is tappable only when it shows neither the not-available
                // string nor the empty-phone message set in the branch above.
                if (binding!!.pocInfo.textViewPhoneOwner.text != getString(R.string.not_available) &&
                    binding!!.pocInfo.textViewPhoneOwner.text != getString(R.string.poc_profile_empty_message)
                ) {
                    binding!!.pocInfo.textViewPhoneOwner.setOnClickListener {
                        copyOwnerPhoneAction()
                    }
                }

                binding!!.pocInfo.buttonCopyPhoneOwner.setOnClickListener {
                    copyOwnerPhoneAction()
                }

                val copyAdditionalPhoneOneAction = {
                    copyPhone(
                        getString(R.string.phone_label),
                        binding!!.pocInfo.textViewPhoneAdditionalOne.text.toString(),
                        ContactRole.ADDITIONAL_CONTACT
                    )
                }
                if (binding!!.pocInfo.textViewPhoneAdditionalOne.text != getString(R.string.not_available)) {
                    binding!!.pocInfo.textViewPhoneAdditionalOne.setOnClickListener {
                        copyAdditionalPhoneOneAction()
                    }
                }

                binding!!.pocInfo.buttonCopyPhoneAdditionalOne.setOnClickListener {
                    copyAdditionalPhoneOneAction()
                }

                val copyAdditionalPhoneTwoAction = {
                    copyPhone(
                        getString(R.string.phone_label),
                        binding!!.pocInfo.textViewPhoneAdditionalTwo.text.toString(),
                        ContactRole.ADDITIONAL_CONTACT
                    )
                }
                if (binding!!.pocInfo.textViewPhoneAdditionalTwo.text != getString(R.string.not_available)) {
                    binding!!.pocInfo.textViewPhoneAdditionalTwo.setOnClickListener {
                        copyAdditionalPhoneTwoAction()
                    }
                }

                binding!!.pocInfo.buttonCopyPhoneAdditionalTwo.setOnClickListener {
                    copyAdditionalPhoneTwoAction()
                }

                val copyEmailAction = { copyEmail() }
                binding!!.pocInfo.buttonCopyEmail.setOnClickListener {
                    copyEmailAction()
                }

                if (binding!!.pocInfo.textViewEmail.text
                    != getString(R.string.not_available)
                ) {
                    binding!!.pocInfo.textViewEmail.setOnClickListener {
                        copyEmailAction()
                    }
                }

                binding!!.pocInfo.buttonAddressRedirectToMap.setOnClickListener {
                    redirectAddressToMap()
                }

                // The potential row is shown only when the model has a potential value and the
                // feature flag is on; otherwise the group keeps its layout-defined visibility.
                val isGalriBexDetailsFeatureEnabled =
                    galriBexDetailsViewModel.galriBexDetailsFeatureFlag.isEnabled()
                if (accountModel?.potential != null && isGalriBexDetailsFeatureEnabled) {
                    setValueOrNotAvailable(binding!!.pocInfo.textViewPotential, accountModel?.potential)
                    binding!!.pocInfo.groupPotentialShouldHide.show()
                }
            }

            // Everything in this block runs only when the arguments carried an AccountModel.
            accountModel?.let {
                val deliveryWindowCardView = deliveryWindow

                with(deliveryWindowCardView.recyclerviewDeliveryWindows) {
                    adapter = deliveryWindowAdapter
                }

                // Sets an initial last-update label from the model; the lastUpdateTimeLiveData
                // observer below overwrites it when a new time arrives.
                val lastUpdate = deliveryWindowWrapper.formatLastUpdate(it.deliveryWindowLastUpdate)

                deliveryWindowCardView.lastUpdate.text = lastUpdate

                with(deliveryWindowCardView.listExpansionController) {
                    // Elvis binds tighter than >, so this reads (size ?: 0) > 3. For example, 5
                    // windows show the control, while 3 windows or a null list hide it.
                    isVisible = galriBexDetailsViewModel.deliveryWindows?.size ?: 0 > 3
                    setOnClickListener {
                        // A true value collapses the list to the first three windows. A false or
                        // still-null value expands it to the full list, and the isExpanded
                        // observer then updates the button text.
                        if (galriBexDetailsViewModel.isExpanded.value == true) {
                            deliveryWindowAdapter.submitList(galriBexDetailsViewModel.deliveryWindows?.take(3))
                            galriBexDetailsViewModel.isExpanded.value = false
                        } else {
                            deliveryWindowAdapter.submitList(galriBexDetailsViewModel.deliveryWindows)
                            galriBexDetailsViewModel.isExpanded.value = true
                        }
                    }
                }
            }
            // Copies the account's windows into the view model; the expand and collapse handler
            // above reads this field when tapped.
            galriBexDetailsViewModel.deliveryWindows = galriBexDetailsViewModel.account?.deliveryWindows

            // Only the first three windows are shown initially. For example, a list of 7 shows 3
            // until the user expands it.
            val deliveryWindows = galriBexDetailsViewModel.deliveryWindows?.take(3)

            // A null list yields EmptyState. An empty but non-null list still yields SuccessState
            // with no items.
            galriBexDetailsViewModel.deliveryWindowsState.value =
                deliveryWindows?.let { SuccessState(it) } ?: EmptyState()

            galriBexDetailsViewModel.isExpanded.observe(viewLifecycleOwner) { isExpanded ->
                if (isExpanded) {
                    binding!!.deliveryWindow.listExpansionController.text = getText(R.string.show_less)
                } else {
                    binding!!.deliveryWindow.listExpansionController.text = getText(R.string.show_more)
                }
            }

            // Success shows the list, Empty shows the no-dates message, and any other state hides
            // the content and shows the error message.
            galriBexDetailsViewModel.deliveryWindowsLiveData.observe(viewLifecycleOwner) { deliveryWindowsState ->
                when (deliveryWindowsState) {
                    is SuccessState -> {
                        binding!!.deliveryWindow.cardShimmer.hide()
                        binding!!.deliveryWindow.mainContentVisibilityController.show()
                        binding!!.deliveryWindow.noDeliveryDates.hide()

                        deliveryWindowAdapter.submitList(deliveryWindowsState.result)
                    }
                    is EmptyState -> {
                        showNoDeliveryDates()
                    }
                    else -> {
                        binding!!.deliveryWindow.cardShimmer.hide()
                        binding!!.deliveryWindow.mainContentVisibilityController.hide()
                        binding!!.deliveryWindow.errorMessage.show()
                    }
                }
            }

            galriBexDetailsViewModel.lastUpdateTimeLiveData.observe(viewLifecycleOwner) { lastUpdateTime ->
                binding!!.deliveryWindow.lastUpdate.text = lastUpdateTime?.let { deliveryWindowWrapper.formatLastUpdate(it) }
            }

            binding!!.imageButtonBack.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // Prefers the owner phone, then the first additional phone; if the account has
            // neither, or is null, the tap does nothing.
            binding!!.buttonCall.setDebouncedClickListener {
                if (galriBexDetailsViewModel.account?.hasNoOwnerPhone()?.not() == true) {
                    contactService.openContactPhone(requireContext(), galriBexDetailsViewModel.account?.ownerPhone)
                } else if (galriBexDetailsViewModel.account?.hasNoAdditionalPhone()?.not() == true) {
                    contactService.openContactPhone(
                        requireContext(),
                        galriBexDetailsViewModel.account?.firstAdditionalPhone
                    )
                }
            }
        }
    }

    /**
     * Null, empty or whitespace-only values show the not-available string in the secondary colour.
     * The colour is only changed in that branch, so a later real value would keep it.
     */
    private fun setValueOrNotAvailable(textView: TextView, value: String?) {
        if (value != null && value.isBlank().not()) {
            textView.text = value
        } else {
            val notAvailableValue = getString(R.string.not_available)
            textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_text_02))
            textView.text = notAvailableValue
        }
    }

    /**
     * Read from the arguments on first access, and null when the key or the arguments are missing.
     */
    internal val visitId: Lazy<String?> = lazy {
        arguments?.getString("VISIT_ID_EXTRA")
    }

    /**
     * The safe cast returns null when the parcelable under this key is missing or is not an
     * AccountModel.
     */
    val accountModel: AccountModel? by lazy {
        arguments?.getParcelable<Parcelable>("ACCOUNT_MODEL_EXTRA") as? AccountModel
    }

    /**
     * Hides the content, error and shimmer views before showing the no-dates view, so only this
     * message stays visible in the card.
     */
    fun showNoDeliveryDates() {
        val deliveryWindow = binding!!.deliveryWindow
        deliveryWindow.mainContentVisibilityController.hide()
        deliveryWindow.errorMessage.hide()
        deliveryWindow.cardShimmer.hide()
        deliveryWindow.noDeliveryDates.show()
    }

    /**
     * Passes the address exactly as displayed, which is the not-available string when the model
     * had no address.
     */
    private fun redirectAddressToMap() {
        trackingService.openTracking(
            requireContext(),
            binding!!.pocInfo.textViewAddress.text.toString()
        )
    }

    /**
     * The clipboard label and the toast message both use the copy_code string.
     */
    private fun copyCode() {
        copyToClipboard(
            getString(R.string.copy_code),
            binding!!.pocInfo.textViewCode.text.toString(),
            getString(R.string.copy_code)
        )
    }

    private fun copyTaxId() {
        copyToClipboard(
            getString(R.string.tax_id_copy),
            binding!!.pocInfo.textViewCnpj.text.toString(),
            getString(R.string.tax_id_copy)
        )
    }

    private fun copyEmail() {
        copyToClipboard(
            getString(R.string.copy_email),
            binding!!.pocInfo.textViewEmail.text.toString(),
            getString(R.string.copy_email)
        )
    }

    /**
     * Copies first, then records analytics with the role, but only when the view model has an
     * account.
     */
    fun copyPhone(label: String?, phone: String?, phoneType: ContactRole) {
        copyToClipboard(
            label,
            phone,
            getString(R.string.copy_phone)
        )
        galriBexDetailsViewModel.account?.let { account ->
            val pocId = galriBexDetailsViewModel.pocId
            galriBexDetailsViewModel.galriBexSeeMoreAnalytics.trackPhoneCopy(
                pocId,
                account,
                phoneType
            )
        }
    }

    /**
     * Needs an attached fragment: a null context turns the non-null ClipboardManager cast into an
     * exception.
     */
    fun copyToClipboard(label: String?, textToCopy: String?, message: String?) {
        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
            ClipData.newPlainText(
                label,
                textToCopy
            )
        )
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not retained; the fragment
        // itself can outlive its view.
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val FLAGS = 0
        /** The index the details screen's Java click listeners read when they start. */
        const val ZERO = 0
    }
}
