/*
 * Builds the customer support section's header, phone box and WhatsApp box once, at construction,
 * from the support flags and configs, and publishes each through its own LiveData. When the
 * new-experience flag is on, none of these boxes is built and observers read only newExperience
 * and the my-requests state. The my-requests link state is loaded apart from the boxes, once for
 * each call to mountMyRequests.
 */
package contactus

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.priratra.beesforce.R
import config.ConfigCache
import customersupport.CustomerSupportConfigs
import app.support4.MyRequestsLinkState
import app.support.SupportUrlUtils
import com.dranero.android.crs.domain.usecase.section.CustomerSupportSectionUseCase

class CustomerSupportSectionViewModel(
    val context: Context,
    val customerSupportSectionUseCase: CustomerSupportSectionUseCase
): ViewModel() {

    /**
     * True only when the legacy layout is used and exactly four work-schedule values are
     * configured; it gets no value at all when the new experience is on.
     */
    val workTimesAvailable = MutableLiveData<Boolean>()

    val phoneBox: MutableLiveData<ContactFieldView> = MutableLiveData()

    val whatsAppBox: MutableLiveData<ContactFieldView> = MutableLiveData()

    val headerView: MutableLiveData<HeaderView> = MutableLiveData()

    /**
     * Backing state for the my-requests link: observers get the read-only view, while sectionState
     * hands the same object to code in this module that needs to post to it.
     */
    private val _sectionState = MutableLiveData<MyRequestsLinkState>()
    val sectionStateView: LiveData<MyRequestsLinkState> = _sectionState
    internal val sectionState: MutableLiveData<MyRequestsLinkState> get() = _sectionState

    val isFeatureEnabled: Boolean
    /** The section's layout choice as the observers read it: the new experience when the flag is on. */
    val newExperience: Boolean get() = isFeatureEnabled

    init {
        // A missing flags object counts as off, since null == true is false.
        isFeatureEnabled = SupportUrlUtils.getCustomerSupportFlags()?.customerSupportSectionNewExperienceEnabled == true
        // Only the legacy layout fills the boxes below; with the flag on, phoneBox, whatsAppBox,
        // headerView and workTimesAvailable stay without values.
        if (!isFeatureEnabled){
            val phoneFieldVisibility = SupportUrlUtils.getCustomerSupportFlags()?.customerServicePhoneEnabled == true &&
                    !SupportUrlUtils.getCustomerSupportConfigs()?.customerServicePhone.isNullOrEmpty()

            val whatsAppFieldVisibility = SupportUrlUtils.getCustomerSupportFlags()?.customerServiceWhatsAppEnabled == true &&
                    !SupportUrlUtils.getCustomerSupportConfigs()?.customerServiceWhatsApp.isNullOrEmpty()

            // A missing cache entry, or one of another type, yields an empty list, which the
            // header treats as having no work times.
            val customerServiceWorkTimes = (ConfigCache.cache["CustomerSupportConfigsKey"] as? CustomerSupportConfigs)?.customerServiceWorkScheduleHours ?: emptyList()

            // Published only after all boxes are set
            var hasWorkTimes = false

            headerView.value = HeaderView().apply {
                title = context.getString(R.string.section_box_title)
                // Only a list of exactly four entries fills the four placeholders of
                // section_box_mon, the entries becoming format arguments 1 to 4 in order; three or
                // five entries hide the work time instead.
                if (customerServiceWorkTimes.size == 4) {
                    workTime = context.getString(R.string.section_box_mon, customerServiceWorkTimes[0], customerServiceWorkTimes[1], customerServiceWorkTimes[2], customerServiceWorkTimes[3])
                    workTimeVisibility = View.VISIBLE
                    hasWorkTimes = true
                } else {
                    workTimeVisibility = View.GONE
                    hasWorkTimes = false
                }
            }

            phoneBox.value = ContactFieldView().apply {
                // A box is filled in only when its flag is on and its value is configured;
                // otherwise it stays as ContactFieldView constructs it.
                if (phoneFieldVisibility) {
                    type = ContactFieldType.PHONE
                    visibility = View.VISIBLE
                    label = SupportUrlUtils.underlineAfterSpace(context.getString(R.string.section_box_phone_bees, (ConfigCache.cache["CustomerSupportConfigsKey"] as? CustomerSupportConfigs)?.customerServicePhone.orEmpty()))
                    onClick = OpenEmailAction(this@CustomerSupportSectionViewModel)
                }
            }

            // Unlike the phone box, this one is created already typed as WhatsApp, so it carries
            // that type even when it is not filled in.
            whatsAppBox.value = ContactFieldView(ContactFieldType.WHATSAPP).apply {
                if (whatsAppFieldVisibility) {
                    type = ContactFieldType.WHATSAPP
                    visibility = View.VISIBLE
                    label = SupportUrlUtils.underlineAfterSpace(context.getString(R.string.section_box_whats_app_bees, (ConfigCache.cache["CustomerSupportConfigsKey"] as? CustomerSupportConfigs)?.customerServiceWhatsApp.orEmpty()))
                    onClick = OpenSupportLinkAction(this@CustomerSupportSectionViewModel)
                }
            }

            workTimesAvailable.value = hasWorkTimes
        }
    }

    /** Loads the "my requests" link state in the view model's scope; onResume calls it. */
    fun mountMyRequests() {
        // Each call starts another run of mountMyRequestsLink, and all runs are cancelled when the
        // view model is cleared.
        viewModelScope.launch { mountMyRequestsLink() }
    }
}
