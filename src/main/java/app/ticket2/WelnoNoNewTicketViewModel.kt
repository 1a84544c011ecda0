/*
 * Holds the new-ticket form's state and loads its data. loadDynamicForm fetches the category
 * configuration into a LiveData that the screen reads under several alias getters. toFields turns
 * FieldModel results into Field lists ordered by position, with attachment fields last.
 * updateVisibleFields decides which custom fields stay on screen and whether the empty state
 * shows. selectOption and unselectOption track the single selected option.
 */
package app.ticket2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.categoryflow.CategoryFlow
import app.welnono.BaseCustomField
import com.dranero.android.crs.model.MaintenanceAddress
import com.dranero.android.crs.model.welnono.AttachmentFile
import com.dranero.android.crs.model.welnono.Field
import com.dranero.android.crs.model.welnono.FieldModel
import com.dranero.android.crs.model.welnono.Metadata
import com.dranero.android.crs.model.welnono.Options
import com.dranero.android.crs.model.welnono.OrderPreviewCard
import com.dranero.android.crs.model.welnono.SubCategoryList
import dispatch2.DispatcherProvider
import event.Event
import form.fields.AttachmentType
import kotlinx.coroutines.launch
import maintenance.Resource
import support.ticket.CustomerSupportFetcher
import support.ticket.WelnoNoNewTicketUseCase
import support.ticket.SupportDataSources
import support.ticket.SupportFetchRouter

/** The new-ticket screen's view model, which its tasks name as the shared one. */
typealias WelnoNoNewTicketSharedViewModel = WelnoNoNewTicketViewModel

/**
 * The dispatcher provider and the four use cases are handed out through the getters below. Of
 * them, only the category fetcher is called in this class.
 */
class WelnoNoNewTicketViewModel(
    private val context: DispatcherProvider,
    private val welnoNoNewTicketUseCase: WelnoNoNewTicketUseCase,
    private val welnoNoGetCategoryUseCase: CustomerSupportFetcher,
    private val welnoNoGetSubCategoriesUseCase: SupportFetchRouter,
    private val welnoNoGetFieldsUseCase: SupportDataSources
) : ViewModel() {

    val mutableEvents = MutableLiveData<Event<Boolean>>()
    /**
     * _events is the same LiveData object as mutableEvents, so a value set through either name
     * reaches observers of both.
     */
    private val _events = mutableEvents

    var orderPreviewCard: OrderPreviewCard? = null

    val selectedValues = ArrayList<String>()

    private val _showEmptyState = MutableLiveData(false)

    private val _isSubmitting = MutableLiveData(false)

    private val _isFormEnabled = MutableLiveData(true)

    val options = MutableLiveData<Options>()

    val selectedOptions = MutableLiveData<Options>()


    val fileList = ArrayList<BaseCustomField>()

    val attachmentFiles = MutableLiveData<MutableList<AttachmentFile>>()

    /**
     * True once a category is picked, false again while the fields of a picked subcategory load.
     */
    val categorySelected = MutableLiveData<Boolean>()

    val selectedCategoryId = MutableLiveData<Long?>()

    val selectedSubcategoryId = MutableLiveData<Long?>()

    val currentField = MutableLiveData<Field?>()

    val maintenanceAddress = MutableLiveData<MaintenanceAddress>()

    @JvmField val visibleItems = MutableLiveData<List<BaseCustomField>>()

    /**
     * Each value pairs a Long key with its Field list and is exposed as childField.
     */
    private val _fieldsResult = MutableLiveData<Resource<Pair<Long, List<Field>>>>()


    val fieldsCache = MutableLiveData(HashMap<Long, List<Field>>())

    private val _categoriesResult = MutableLiveData<Resource<CategoryFlow>>()

    private val _subcategoriesResult = MutableLiveData<Resource<SubCategoryList>>()

    private val _fields = MutableLiveData<List<Field>>()
    val fields = _fields
    var lastQuery = ""

    // The new-ticket screen and its tasks (GetCategoriesCoroutine and the others) read and set the
    // state above under these names.
    val categoriesResult get() = _categoriesResult
    /**
     * Returns the same LiveData as categoriesResult. Likewise subcategories and
     * subCategoriesResult share one, so writing through either name updates both.
     */
    val categories get() = _categoriesResult
    val subCategoriesResult get() = _subcategoriesResult
    val subcategories get() = _subcategoriesResult
    val formFields get() = _fields
    val childField get() = _fieldsResult
    val getCategoryUseCase get() = welnoNoGetCategoryUseCase
    val getSubCategoriesUseCase get() = welnoNoGetSubCategoriesUseCase
    val getFieldsUseCase get() = welnoNoGetFieldsUseCase
    val newTicketUseCase get() = welnoNoNewTicketUseCase
    val dispatchers get() = context

    /** The result of the last attachment upload. */
    val uploadedAttachment = MutableLiveData<app.result2.Resource<Boolean>>()

    /** The subcategory chosen on the form, as the review screen reads it (options). */
    val selectedSubcategory get() = options

    /**
     * Public entry to the companion's private conversion, so tasks can turn a fields result into
     * Field objects.
     */
    fun toFields(result: Resource<FieldModel>): List<Field> = Companion.toFields(result)

    /** Undoes selectOption: the option stops being the selected one. */
    fun unselectOption(options: Options) {
        // Compares by equality. If a different option is selected at the time, the selection is
        // left unchanged.
        if (selectedOptions.value == options) selectedOptions.value = null
    }

    /** Drops the fields loaded so far, so a new category loads its own. */
    fun clearCache() {
        // Clears the map in place without setting a new value, so fieldsCache observers receive no
        // notification.
        fieldsCache.value?.clear()
    }


    /** Loads the categories again, as after an order is chosen (the form drops its category field). */
    fun refresh() = loadDynamicForm()

    fun loadDynamicForm() {
        // Each call starts a separate fetch, and whichever call finishes last decides the value.
        viewModelScope.launch {
            _categoriesResult.value = welnoNoGetCategoryUseCase.fetchConfig()
        }
    }

    fun updateVisibleFields(fields: List<BaseCustomField>) {
        // Keeps fields that have no selection and are not optional. For three fields (one with a
        // selection, one optional, one neither), only the third stays and the empty state is
        // hidden. If every field is dropped, the empty state shows.
        val visibleFields = fields.filter { !it.hasSelection() && !it.optional }
        _showEmptyState.value = visibleFields.isEmpty()
        visibleItems.value = visibleFields.toMutableList()
    }

    fun selectOption(options: Options) {
        selectedOptions.value = options
        options.apply {
            segment?.let {
                it.supportCategoryNative
                it.supportCategoryEnglish
            }
        }
    }

    companion object {
        private fun toFields(result: Resource<FieldModel>): List<Field> {
            // A null payload is replaced by a new FieldModel(), so a result without data is still
            // mapped rather than failing here.
            val items = result.data ?: FieldModel()
            val fields = items.map {
                // Missing options become an empty array and a missing default becomes false, so
                // every Field gets a non-null options array.
                val options: Array<Options> =
                    it.options?.map { Options(it.id, it.label,it.default?:false,it.value, it.tagValue,it.segment, it.hasChildren)
                    }?.toTypedArray() ?: emptyArray()
                val metadata = it.metadata?.let { model ->
                    Metadata(
                        model.fieldId,
                        model.placeholder,
                        model.datePattern,
                        model.label,
                        model.keyboardType,
                        model.mask,
                        model.maxLength,
                        model.regexValidation,
                        model.tip,
                        model.fileMaxLimit,
                        model.fileMaxSize,
                        model.maxDate,
                        model.minDate,
                        model.typeOriantation,
                        model.segmentEnglishProperty,
                        model.segmentNativeProperty
                    )
                }
                // Ids are passed as strings and a null reference list becomes empty. The mapped
                // list is ordered by FieldPositionComparator before attachments are moved.
                Field(
                    it.id.toString(),
                    it.placeholder,
                    it.hint,
                    it.title,
                    it.subCategoryId.toString(),
                    it.type,
                    it.position,
                    options,
                    it.reference ?: emptyList(),
                    metadata,
                    it.required,
                    it.agentDescription,
                    it.isVendorSelector,
                    it.value,
                    it.hidden
                )
            }.sortedWith(FieldPositionComparator()).toMutableList()

            // Attachment fields are moved to the end of the list.
            val trickyTicketCustomFields = fields.filter { it.type == AttachmentType.ATTACHMENT.type }
            // Each attachment is removed and appended in filtered order, so attachments keep their
            // relative order: text A, attachment B, text C becomes A, C, B.
            trickyTicketCustomFields.forEach { trickyTicketCustomField ->
                fields.remove(trickyTicketCustomField)
                fields.add(trickyTicketCustomField)
            }

            // Returns a read-only copy, so callers cannot change the working list.
            return fields.toList()
        }
    }
}
