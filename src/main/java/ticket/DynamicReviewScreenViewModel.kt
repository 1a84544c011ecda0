/*
 * Holds the state of the ticket review screen: it builds analytics event properties from the
 * shared ticket view model and submits the ticket through the submission use case.
 * trackSubmissionEvent reads the answered fields, the current field's references, the attachments,
 * the categories and the cached config into two hash maps. submitTicket runs in viewModelScope and
 * reports progress through submitResult. It sets LOADING first and then the final status, and it
 * leaves any error message in draft.
 */
package ticket

import app.locale.LocaleManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.model.welnono.TicketSubmitBody
import kotlinx.coroutines.launch
import welnono.TicketSubmissionContinuation

import com.dranero.android.crs.model.welnono.Options

import config.ConfigCache

import customersupport.CustomerSupportFlags

import form.fields.ChoiceFieldType
import form.fields.InputFieldType

import app.welnono.CustomDropdownField
import app.welnono.MultiSelectOptionsField
import app.welnono.SingleSelectOptionsField

import maintenance.ResourceStatus

import dispatch2.DispatcherProvider as PocProvider

import usecase.WelnoNoTicketSubmissionUseCase
import usecase.DynamicSegmentEventsUseCase

import app.ticket2.WelnoNoNewTicketViewModel
import app.order.model.OrderConfig
import app.welnono.BaseCustomField

// The field's type and result, read as properties.
private val BaseCustomField.fieldType get() = getFieldType()
private val BaseCustomField.resultValue get() = getResultValue()

// The order flow's source and entry method: the order id and the entry point the support screen
// was opened with.
private val OrderConfig.orderSource get() = orderId
private val OrderConfig.entryMethod get() = entryPoint

class DynamicReviewScreenViewModel(
    private val dynamicSegmentEventsUseCase: DynamicSegmentEventsUseCase,
    private val welnoNoTicketSubmissionUseCase: WelnoNoTicketSubmissionUseCase
) : ViewModel() {

    val isSubmitting = MutableLiveData(false)
    private val errorString = MutableLiveData("")
    /**
     * Has no value until submitTicket first runs, so observers see nothing before that.
     */
    val submitResult = MutableLiveData<ResourceStatus>()
    /**
     * After a failed submission this holds the returned error message; a thrown exception resets
     * it to an empty string.
     */
    var draft = ""

    /**
     * The ticket_fields entry holds the fields map nested inside the event map, and the
     * errorString argument alone decides the failure_reason entry.
     */
    fun trackSubmissionEvent(sharedViewModel: WelnoNoNewTicketViewModel, errorString: String) {

        val welnoNoSegmentEvents = HashMap<String, Any?>()
        val fields = HashMap<String, Any?>()
        val fileFields = sharedViewModel.fileList

        // Collect the segment properties of every answered field, keyed by their property names
        fileFields.forEach {
            // The set of type strings is rebuilt for each field. A field whose type matches an
            // InputFieldType stores its raw result under the native property only, and fields
            // matching neither set are skipped.
            if (
                ArrayList<String>().apply {
                    InputFieldType.values().forEach { field ->
                        this.add(field.type)
                    }
                }.contains(it.fieldType)
            ) {
                // Both segmentEvent and its property must be non-null; the !! that follows only
                // runs after that check.
                if (it.segmentEvent?.segmentNativeProperty != null)
                    fields[it.segmentEvent!!.segmentNativeProperty!!] =
                        it.resultValue
            } else if (
                ArrayList<String>().apply {
                    ChoiceFieldType.values().forEach { field ->
                        this.add(field.type)
                    }
                }.contains(it.fieldType)
            ) {
                // Radio buttons and dropdowns hold a single Options result, so a null result
                // writes null under both the English and native keys.
                if (
                    it.fieldType == ChoiceFieldType.RADIOBUTTON.type
                ) {
                    // This cast throws ClassCastException if the field's class does not match its
                    // type string.
                    it as SingleSelectOptionsField
                    val options = it.resultValue as Options?

                    if (it.segmentEvent?.segmentEnglishProperty != null)
                        fields[it.segmentEvent!!.segmentEnglishProperty!!] =
                            options?.segment?.english

                    if (it.segmentEvent?.segmentNativeProperty != null)
                        fields[it.segmentEvent!!.segmentNativeProperty!!] =
                            options?.segment?.native
                } else if (
                    it.fieldType == ChoiceFieldType.DROPDOWN.type
                ) {
                    it as CustomDropdownField
                    val options = it.resultValue as Options?

                    if (it.segmentEvent?.segmentEnglishProperty != null)
                        fields[it.segmentEvent!!.segmentEnglishProperty!!] =
                            options?.segment?.english

                    if (it.segmentEvent?.segmentNativeProperty != null)
                        fields[it.segmentEvent!!.segmentNativeProperty!!] =
                            options?.segment?.native
                } else if (
                    it.fieldType == ChoiceFieldType.MULTISELECT.type
                    || it.fieldType == ChoiceFieldType.CHECKBOX.type
                ) {
                    // The selected options are mapped and joined with toString, so two options
                    // with English segments "A" and "B" are stored as "[A, B]".
                    it as MultiSelectOptionsField
                    val options = it.resultValue as ArrayList<Options>

                    if (it.segmentEvent?.segmentEnglishProperty != null)
                        fields[it.segmentEvent!!.segmentEnglishProperty!!] = options
                            .map { option -> option.segment?.english }.toString()

                    if (it.segmentEvent?.segmentNativeProperty != null)
                        fields[it.segmentEvent!!.segmentNativeProperty!!] = options
                            .map { option -> option.segment?.native }.toString()
                }
            }
        }

        // Each reference of the current field that has a native property gets the address value
        // found by its agentDescription. These writes come after the field loop, so they overwrite
        // any entry with the same key, and a null address stores null.
        val selectedField = sharedViewModel.currentField.value
        val selectedAddress = sharedViewModel.maintenanceAddress.value
        selectedField?.referencia?.forEach {
            if (it.metadata?.segmentNativeProperty != null) {
                fields[it.metadata?.segmentNativeProperty!!] =
                    selectedAddress?.getValue(it.agentDescription)
            }
        }

        // An empty or null locale country falls back to "BR".
        welnoNoSegmentEvents["app_instance"] =
            LocaleManager.getLocale().country.takeUnless { it.isNullOrEmpty() } ?: "BR"
        welnoNoSegmentEvents["screen_name"] = "New Request"
        welnoNoSegmentEvents["vendorId"] =
            sharedViewModel.lastQuery
        welnoNoSegmentEvents["poc_id"] =
            PocProvider.getPocId()
        // has_attachments is true only when the attachment list exists and has at least one
        // element; a null LiveData or value gives false.
        val attachments = sharedViewModel.attachmentFiles?.value?.let { it.toList() }
        welnoNoSegmentEvents["has_attachments"] =
            attachments?.size != null && attachments.isNotEmpty()
        // The category keys come from selectedOptions and the sub-category keys from options. Each
        // key is added only when its value is present, so a missing value leaves the key absent
        // rather than null.
        sharedViewModel.selectedOptions.value?.segment?.supportCategoryNative?.let {
            welnoNoSegmentEvents["support_category_native"] =
                it
        }
        sharedViewModel.selectedOptions.value?.segment?.supportCategoryEnglish?.let {
            welnoNoSegmentEvents["support_category_english"] =
                it
        }
        sharedViewModel.options.value?.segment?.supportSubCategoryNative?.let {
            welnoNoSegmentEvents["support_sub_category_native"] =
                it
        }
        sharedViewModel.options.value?.segment?.supportSubCategoryEnglish?.let {
            welnoNoSegmentEvents["support_sub_category_english"] =
                it
        }
        welnoNoSegmentEvents["ticket_fields"] = fields
        // The safe cast yields null when the key is missing or holds another type, and that null
        // falls through to "SUPPORT_SCREEN".
        val customerSupportFlags =
            ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags
        // The order flow's entry method only applies when order selection is on and an order source is set
        val entryMethod =
            if (customerSupportFlags?.orderSelectionEnabled == true && ConfigCache.orderConfiguration.orderSource.isNotEmpty())
                ConfigCache.orderConfiguration.entryMethod else "SUPPORT_SCREEN"
        welnoNoSegmentEvents["entry_method"] = entryMethod
        // A non-empty error string is stored as failure_reason; otherwise failure_reason and
        // ticket_id are both put in explicitly as null.
        if (errorString.isNotEmpty()) {
            welnoNoSegmentEvents["failure_reason"] = errorString
        } else {
            welnoNoSegmentEvents["failure_reason"] = null
            welnoNoSegmentEvents["ticket_id"] = null
        }
    }

    /** Sends the ticket; submitResult goes LOADING, then the request's status (app.ticket2's review view model's submit). */
    fun submitTicket(ticketSubmitBody: TicketSubmitBody) {
        // viewModelScope cancels the job when the ViewModel is cleared, and it runs on the main
        // dispatcher, so setting the LiveData value directly is allowed.
        viewModelScope.launch {
            submitResult.value = ResourceStatus.LOADING
            try {
                val remoteDataSource = welnoNoTicketSubmissionUseCase.supportApi.remoteDataSource
                // Everything inside try is covered by the catch below, so a failing toDTO also
                // ends in ERROR.
                val dto = ticketSubmitBody.toDTO()
                // The continuation is built from the data source and the DTO and invoked inside
                // getResponse, whose result supplies the status and message read below.
                val result = remoteDataSource.getResponse { TicketSubmissionContinuation(remoteDataSource, dto)() }
                // On an error the draft keeps the error message, or an empty string.
                if (result.status == ResourceStatus.ERROR) draft = result.message ?: ""
                // Whatever status came back, success or error, replaces LOADING here.
                submitResult.value = result.status
            } catch (e: Throwable) {
                draft = ""
                submitResult.value = ResourceStatus.ERROR
            }
        }
    }
}
