/*
 * Builds a dynamic new-ticket form in which the user picks a category, then a subcategory, and the
 * view model supplies the field descriptions that buildFormFields turns into custom field views.
 * onViewCreated starts the category fetch and hands each view-model live data stream to an
 * observer object that receives this fragment. User choices come back through onFieldChanged,
 * which clears the dynamic fields, writes the chosen ids into the view model and launches
 * coroutine tasks in its scope. Picking a file runs from onAttachmentFieldSelected through the
 * picker to onActivityResult, which starts an upload. For two category ids, an order button
 * replaces the subcategory dropdown, and onComplete opens the order list screen.
 */
package com.dranero.android.crs.features.welnono.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatButton
import app.locale.LocaleManager
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import app.welnono.FieldViews
import androidx.lifecycle.viewModelScope
import buttons.OrderButtonClickListener
import app.forms.AttachmentObserver
import callbacks.VendorSelectorCallback
import app.ui.tickets.TicketClickHandler
import app.visit5.FragmentClickListener
import com.priratra.beesforce.R
import com.dranero.android.crs.BaseFragment
import com.dranero.android.crs.features.welnono.components.CustomAttachmentField
import com.dranero.android.crs.model.welnono.AttachmentFile
import com.dranero.android.crs.model.welnono.Field
import com.dranero.android.crs.model.welnono.Options
import com.dranero.android.crs.model.welnono.OrderPreviewCard
import com.dranero.android.crs.model.norrito.NorriToVendor
import com.dranero.android.crs.StoragePermission
import listeners.OnCompleteListener
import config.ConfigCache
import app.di2.WelnoNoViewModelProvider
import form.fields.AttachmentType
import form.fields.ChoiceFieldType
import form.fields.InputFieldType
import app.welnono.ViewClickListener as AttachClickListener
import app.welnono.BaseCustomField
import app.welnono.CustomDropdownField
import app.welnono.CustomTextField
import app.welnono.DropdownFieldView
import app.welnono.MultiSelectOptionsField
import app.welnono.SingleSelectOptionsField
import app.welnono2.AttachmentListener
import app.welnono2.FieldChangeListener
import auth.worker.ObservingHandler
import helpers.uncheckedCast
import kotlinx.coroutines.launch
import app.result2.removeItemAt
import app.ui.callbacks2.CategoryFormObserver
import app.ui.callbacks2.SearchOrSubCategoryObserver
import order.status.preview.PreviewCardView
import app.startup.MultiCallbackListener
import app.taskhistory.ui.FragmentStateObserver
import app.taskhistory.ui.FragmentUpdateObserver
import customersupport.CustomerSupportFlags
import app.ticket2.WelnoNoNewTicketViewModel
import app.ticket2.GetSubCategoriesCoroutine
import viewmodels.FetchCategoriesTask
import viewmodels.LoadChildOptionsTask
import viewmodels.LoadFormFieldsTask
import viewmodels.UploadAttachmentTask
import java.text.NumberFormat
import timber.log.Timber

/**
 * Receives field changes, attachment removals and completion through the three listener interfaces
 * it implements. State that must outlive a single call lives in the view model, the view cache and
 * the field references below.
 */
class WelnoNoNewTicketFragment :
    BaseFragment(), FieldChangeListener, AttachmentListener, OnCompleteListener {
    /**
     * Maps a view id to the view found under the current root. findCachedView fills it lazily, and
     * clearCache empties it when the view is destroyed, so views from an old hierarchy are not
     * returned after recreation.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * onFieldChanged compares a field's tag with this field's tag to detect a category choice, and
     * removeDynamicFields never removes this field.
     */
    var categoryField: CustomDropdownField? = null
    /**
     * Reset to an empty option list whenever the category changes. It is taken out of the
     * container in the order flow and in onComplete.
     */
    var subcategoryField: CustomDropdownField? = null
    /**
     * Set by addOrderButton. It is removed from the container whenever a category outside the
     * order flow is chosen.
     */
    var orderButton: View? = null
    /**
     * Removed from the container together with the order button when the order flow does not
     * apply.
     */
    var orderPreviewView: PreviewCardView? = null
    // The screen's views by id, as its result callback and observers look them up.
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
    /**
     * Created or fetched through the provider on first access, which is the category fetch in
     * onViewCreated.
     */
    val viewModel: WelnoNoNewTicketViewModel by lazy {
        WelnoNoViewModelProvider.getOrCreateViewModel(this)
    }

    companion object {
        /**
         * Passed as the numeric argument of the placeholder Field that resets the subcategory
         * dropdown.
         */
        const val EMPTY_INDEX = 0
    }

    /**
     * The attachment field that last asked for a file. onActivityResult hands the picked result to
     * this field, so it must be set before the picker opens.
     */
    var attachmentField: CustomAttachmentField? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dynamic_forms_new_ticket, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs in the view model's scope, so the fetch is tied to the view model's lifetime and
        // not to this view.
        viewModel.viewModelScope.launch(block = FetchCategoriesTask(viewModel, null))
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again on the next onViewCreated without piling up.
        viewModel.categories.observe(viewLifecycleOwner, CategoryFormObserver(this, 1))
        viewModel.subcategories.observe(viewLifecycleOwner, SearchOrSubCategoryObserver(this, 1))
        viewModel.formFields.observe(viewLifecycleOwner, FragmentUpdateObserver(this, 2))
        viewModel.categorySelected.observe(viewLifecycleOwner, FragmentStateObserver(this, 2))
        viewModel.childField.observe(viewLifecycleOwner, ObservingHandler(2, this))
        viewModel.uploadedAttachment.observe(viewLifecycleOwner, AttachmentObserver(this))
        (findCachedView(R.id.btBack) as Button).apply {
            // The back button is forced visible on this screen, whatever the layout sets.
            visibility = View.VISIBLE
            setOnClickListener(TicketClickHandler(1, this@WelnoNoNewTicketFragment))
        }
        (findCachedView(R.id.btContinue) as Button).apply {
            setOnClickListener(FragmentClickListener(this@WelnoNoNewTicketFragment, 1))
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Drops only the id-to-view map. The views themselves are left untouched.
     */
    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * A cache hit wins. Otherwise the id is looked up under the current root and stored only if
     * found, so a missing id or an absent view gives null and is retried next time. Callers cast
     * the result, and the cast throws on null.
     */
    fun findCachedView(@IdRes id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * The button is inflated without a parent, so its root's layout_ attributes are not applied,
     * and the container's default layout params are used when it is added.
     */
    fun addOrderButton() {
        val inflater1 = LayoutInflater.from(requireContext())
        orderButton = inflater1.inflate(R.layout.custom_button_order, null, false)
        orderButton?.run {
            findViewById<AppCompatButton>(R.id.btOrder)?.setOnClickListener(
                OrderButtonClickListener(this@WelnoNoNewTicketFragment, 1)
            )
        }
        (findCachedView(R.id.container_dynamic_form) as LinearLayout).addView(orderButton)
        (findCachedView(R.id.container_dynamic_form) as LinearLayout).removeView(orderButton)
        (findCachedView(R.id.container_dynamic_form) as LinearLayout).addView(orderButton)
        // ViewCompat is used so the elevation call is accepted on every API level.
        orderButton?.findViewById<AppCompatButton>(R.id.btOrder)?.let {
            ViewCompat.setElevation(it, 20.0F)
        }
    }

    /**
     * Works in two passes: it first keeps only fields whose type string appears among the
     * InputFieldType, ChoiceFieldType or AttachmentType type strings, then builds one view per
     * kept field. Fields of any other type are dropped before a view is made for them.
     */
    fun buildFormFields(list: List<Field>): ArrayList<BaseCustomField> {
        val listFiltered = ArrayList<Field>()
        list.forEach { field ->
            val list: ArrayList<String> = ArrayList()
            list.clear()
            // The allowed set is rebuilt from the three enums for each field, so it always
            // reflects every type string those enums define.
            list.addAll(InputFieldType.values().map { it.type })
            list.addAll(ChoiceFieldType.values().map { it.type })
            list.addAll(AttachmentType.values().map { it.type })

            if (list.contains(field.type)) {
                listFiltered.add(field)
            }
        }

        return listFiltered.map { field ->
            val activity = requireActivity()
            // A missing entry, or one of another class, yields null here, which sends every field
            // to the type-based branch.
            val customer: CustomerSupportFlags? =
                ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags

            // A vendor selector becomes a vendor dropdown only when the flags are cached and
            // norriToEnabled is true. Otherwise it is built by its type but still gets the
            // vendor callback below.
            val view: BaseCustomField = if (customer != null && customer.norriToEnabled && field.isVendorSelector) {
                // Los proveedores del contrato pasan a ser las opciones del selector
                val vendors: List<Options> = ConfigCache.norriToVendors.map { norriToVendor: NorriToVendor ->
                    Options(
                        norriToVendor.optionId,
                        norriToVendor.displayName,
                        false,
                        null,
                        norriToVendor.tagValue,
                        null,
                        norriToVendor.hasChildren,
                        null,
                        norriToVendor.vendorId,
                    )
                }
                // Replaces the field's own options with the vendor list, so later readers of
                // field.options, including bindOptions just below, see the vendors. Each vendor
                // option starts unselected.
                field.options = vendors.toTypedArray()
                DropdownFieldView(activity).apply {
                    this.field = field
                    componentId = field.id
                    // The second argument is true for a field that is not required, which matches
                    // the optional flag set below.
                    applyTitle(field.title, !field.required)
                    bindOptions(field, field.metadata?.placeholder ?: field.placeholder, field.options)
                    optional = !field.required
                    setHintText(field.hint)
                    placeholder = field.metadata?.placeholder ?: field.placeholder
                    type = ChoiceFieldType.DROPDOWN
                    segmentEvent = FieldViews.segment(field.metadata)
                }
            } else {
                // Matches the server type string against each enum constant's type. The constant
                // passed to setType can differ from the matched one, as for DESCRIPTION and
                // INTEGER.
                when (field.type) {
                    InputFieldType.NUMBER.type -> {
                        CustomTextField(activity).apply {
                            this.field = field
                            setId(field.id)
                            applyTitle(field.title, !field.required)
                            setType(InputFieldType.NUMBER)
                            setInputTypeByName(field.metadata?.keyboardType)
                            optional = !field.required
                            setDescription(field.hint)
                            // The orientation is overridden only when metadata provides a value.
                            // Otherwise the view keeps its default.
                            field.metadata?.typeOrientationRtl?.let { typeOrientationRtl = it }
                            setHint2(field.metadata?.placeholder ?: field.placeholder)
                            setMask(field.metadata?.mask)
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    InputFieldType.TEXT.type -> {
                        CustomTextField(activity).apply {
                            this.field = field
                            setId(field.id)
                            applyTitle(field.title, !field.required)
                            setType(InputFieldType.TEXT)
                            setInputTypeByName(field.metadata?.keyboardType)
                            optional = !field.required
                            setDescription(field.hint)
                            setHint2(field.metadata?.placeholder ?: field.placeholder)
                            setMaxLength(field.metadata?.maxLength)
                            setMask(field.metadata?.mask)
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    // Like TEXT but with no mask.
                    InputFieldType.TEXTAREA.type -> {
                        CustomTextField(activity).apply {
                            this.field = field
                            setId(field.id)
                            applyTitle(field.title, !field.required)
                            setType(InputFieldType.TEXTAREA)
                            setInputTypeByName(field.metadata?.keyboardType)
                            optional = !field.required
                            setDescription(field.hint)
                            setHint2(field.metadata?.placeholder ?: field.placeholder)
                            setMaxLength(field.metadata?.maxLength)
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    InputFieldType.PHONE.type -> {
                        CustomTextField(activity).apply {
                            this.field = field
                            setId(field.id)
                            applyTitle(field.title, !field.required)
                            setType(InputFieldType.PHONE)
                            setInputTypeByName(field.metadata?.keyboardType)
                            optional = !field.required
                            setDescription(field.hint)
                            setHint2(field.metadata?.placeholder ?: field.placeholder)
                            setMaxLength(field.metadata?.maxLength)
                            setMask(field.metadata?.mask)
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    // The date picker is always enabled for dates. datePattern stays null when
                    // metadata has none.
                    InputFieldType.DATE.type -> {
                        CustomTextField(activity).apply {
                            this.field = field
                            setId(field.id)
                            applyTitle(field.title, !field.required)
                            setType(InputFieldType.DATE)
                            setInputTypeByName(field.metadata?.keyboardType)
                            optional = !field.required
                            setDescription(field.hint)
                            setHint2(field.metadata?.placeholder ?: field.placeholder)
                            datePattern = field.metadata?.datePattern
                            setDatePickerEnabled(true)
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    // Checkboxes use the multi-select view with all options shown at once, whereas
                    // MULTISELECT shows a collapsed summary.
                    ChoiceFieldType.CHECKBOX.type -> {
                        MultiSelectOptionsField(activity).apply {
                            this.field = field
                            componentId = field.id
                            bindTitle(field.title, !field.required)
                            options = field.options
                            optional = !field.required
                            showDescription(field.hint)
                            placeholder = field.metadata?.placeholder ?: field.placeholder
                            type = ChoiceFieldType.CHECKBOX
                            showOptions()
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    ChoiceFieldType.RADIOBUTTON.type -> {
                        SingleSelectOptionsField(activity).apply {
                            this.field = field
                            componentId = field.id
                            bindTitle(field.title, !field.required)
                            options = field.options
                            optional = !field.required
                            showDescription(field.hint)
                            // The order is reversed here: the field's own placeholder wins over
                            // the metadata one, unlike in every other branch.
                            placeholder = field.placeholder ?: field.metadata?.placeholder
                            type = ChoiceFieldType.RADIOBUTTON
                            buildRadioButtons()
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    // Tagger fields get the same view and the MULTISELECT type, so after building
                    // they cannot be told apart from multi-select fields by type.
                    ChoiceFieldType.MULTISELECT.type,
                    ChoiceFieldType.TAGGER.type -> {
                        MultiSelectOptionsField(activity).apply {
                            this.field = field
                            componentId = field.id
                            bindTitle(field.title, !field.required)
                            label = field.metadata?.label
                            options = field.options
                            optional = !field.required
                            showDescription(field.hint)
                            placeholder = field.metadata?.placeholder ?: field.placeholder
                            type = ChoiceFieldType.MULTISELECT
                            showCollapsedSummary()
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    // The dropdown is built by FieldViews.dropdown with a null third argument.
                    ChoiceFieldType.DROPDOWN.type -> {
                        FieldViews.dropdown(activity, field, null)
                    }
                    AttachmentType.ATTACHMENT.type -> {
                        // Unlike the other branches, the field object is not assigned to this
                        // view. The attach button's click listener receives the attachment field
                        // itself.
                        CustomAttachmentField(activity).apply {
                            componentId = field.id
                            setTitleAndOptional(field.title, !field.required)
                            label = field.metadata?.label
                            (findCachedViewById(R.id.caf_button_attach) as Button).text = label
                            (findCachedViewById(R.id.caf_button_attach) as Button)
                                .setOnClickListener(AttachClickListener(this, 0))
                            setOptionalLabel(!field.required)
                            setDescriptionText(field.hint)
                            attachmentType = AttachmentType.ATTACHMENT

                            field.metadata?.fileMaxSize
                            val maxFileLimit: Int? = field.metadata?.fileMaxLimit

                            // The view's default limit stays in force unless metadata sets
                            // fileMaxLimit.
                            if (maxFileLimit != null) {
                                maxAttachments = maxFileLimit
                            }
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    // A description field is shown as a TEXTAREA, with the same settings as the
                    // TEXTAREA branch.
                    InputFieldType.DESCRIPTION.type -> {
                        CustomTextField(activity).apply {
                            this.field = field
                            setId(field.id)
                            applyTitle(field.title, !field.required)
                            setType(InputFieldType.TEXTAREA)
                            setInputTypeByName(field.metadata?.keyboardType)
                            optional = !field.required
                            setDescription(field.hint)
                            setHint2(field.metadata?.placeholder ?: field.placeholder)
                            setMaxLength(field.metadata?.maxLength)
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    // An integer field uses the NUMBER type and mask but never takes the RTL
                    // orientation that the NUMBER branch applies.
                    InputFieldType.INTEGER.type -> {
                        CustomTextField(activity).apply {
                            this.field = field
                            setId(field.id)
                            applyTitle(field.title, !field.required)
                            setType(InputFieldType.NUMBER)
                            setInputTypeByName(field.metadata?.keyboardType)
                            optional = !field.required
                            setDescription(field.hint)
                            setHint2(field.metadata?.placeholder ?: field.placeholder)
                            setMask(field.metadata?.mask)
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    InputFieldType.CURRENCY.type -> {
                        CustomTextField(activity).apply {
                            this.field = field
                            setId(field.id)
                            applyTitle(field.title, !field.required)
                            setType(InputFieldType.CURRENCY)
                            setInputTypeByName(field.metadata?.keyboardType)
                            optional = !field.required
                            setDescription(field.hint)
                            setHint2(field.metadata?.placeholder ?: field.placeholder)
                            // The code comes from the platform currency format for the locale from
                            // LocaleManager.getLocale(). A format without a currency gives an empty code.
                            setFormat(NumberFormat.getCurrencyInstance(LocaleManager.getLocale()).currency?.currencyCode.orEmpty())
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    // Decimal fields take the RTL orientation from metadata as NUMBER does, but
                    // set no length limit.
                    InputFieldType.DECIMAL.type -> {
                        CustomTextField(activity).apply {
                            this.field = field
                            setId(field.id)
                            applyTitle(field.title, !field.required)
                            setType(InputFieldType.DECIMAL)
                            field.metadata?.typeOrientationRtl?.let { typeOrientationRtl = it }
                            setInputTypeByName(field.metadata?.keyboardType)
                            optional = !field.required
                            setDescription(field.hint)
                            setHint2(field.metadata?.placeholder ?: field.placeholder)
                            setMask(field.metadata?.mask)
                            segmentEvent = FieldViews.segment(field.metadata)
                        }
                    }
                    else -> null
                }
            } as BaseCustomField

            // The vendor callback is attached whenever the field is a vendor selector, whichever
            // branch built the view.
            if (field.isVendorSelector) {
                view.callback = VendorSelectorCallback(this@WelnoNoNewTicketFragment, view)
            }
            // Hidden fields are still built and returned, only GONE. They stay in the list and
            // later in the container, where updateFormFields also passes them on.
            view.setVisibility(if (!field.hidden) View.VISIBLE else View.GONE)
            view

        } as ArrayList<BaseCustomField>
    }

    // Elimina los campos dinámicos salvo los de categoría y subcategoría
    fun removeDynamicFields() {
        // Field children are copied into a list first, so the container is not changed while its
        // children are being walked. Children that are not BaseCustomField instances are left in
        // place.
        val layout = findCachedView(R.id.container_dynamic_form) as LinearLayout
        val fields: List<BaseCustomField> =
            uncheckedCast(layout.children.filter { it is BaseCustomField }.toList())
        fields.filter { child ->
            child != categoryField && child != subcategoryField
        }.forEach { child ->
            (findCachedView(R.id.container_dynamic_form) as LinearLayout).removeView(child)
        }
    }

    /**
     * The request code is not checked, so any result is offered to attachmentField. Nothing
     * happens when that field is null or handleImageResult returns null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        attachmentField?.handleImageResult(data, resultCode)?.apply {
            // The attachment is marked loading before it is added to the field and before the
            // upload starts.
            loading = true
            attachmentField?.addOrReplaceAttachment(this, null)
            // The upload runs on the view model's io dispatcher, off the main thread.
            viewModel.viewModelScope.launch(
                viewModel.dispatchers.io,
                block = UploadAttachmentTask(viewModel, this, null)
            )
        }
    }

    override fun onAttachmentFieldSelected(field: CustomAttachmentField) {
        // Set first, so the field stays recorded even when the permission check below ends the
        // selection.
        attachmentField = field
        // Below Android 10 the picker opens only if the storage permission is held; otherwise the selection
        // ends silently, with attachmentField already set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            !StoragePermission.check(requireActivity())
        ) {
            return
        }
        try {
            // Any failure to start the picker is logged and swallowed, so the user sees nothing
            // happen.
            startActivityForResult(attachmentField?.let { CustomAttachmentField.createPickImageIntent() }, 100)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    /**
     * Builds a preview card from the card data. The delivered-by and delivered-on lines get their
     * text but are hidden when the value is blank or only whitespace, and the change-selection
     * text shows only when canChangeSelection is true.
     */
    fun createOrderPreviewCard(card: OrderPreviewCard): PreviewCardView {
        return PreviewCardView(requireContext(), this).apply {
            setStatus(card.orderStatus)
            orderId = card.orderId
            binding.orderIdText.text = orderId
            val deliveredBy = card.deliveredBy
            binding.vendorNameText.apply {
                isVisible = !deliveredBy.isBlank()
                text = context.getString(R.string.previewcard_order_deliveredBy, deliveredBy)
            }
            val deliveredOn = card.deliveredOn
            binding.deliveredOnText.apply {
                isVisible = !deliveredOn.isBlank()
                text = context.getString(R.string.previewcard_order_deliveredOn, deliveredOn)
            }
            binding.changeOrSelectionText.visibility = if (!card.canChangeSelection) View.GONE else View.VISIBLE
        }
    }

    /**
     * Works in three stages: a category or subcategory branch chosen by tag, a child-options check
     * that applies to any field, and a final updateFormFields. A field with a null tag skips the
     * first stage.
     */
    override fun onFieldChanged(customField: BaseCustomField, value: Any?) {
        if (customField.tag != null) {
            if (customField.tag == categoryField?.tag) {
                subcategoryField?.apply {
                    val activity = requireActivity()
                    // A placeholder subcategory with no options and no conditions, so the dropdown
                    // is emptied until the new subcategories arrive.
                    val subcategoryFieldData = Field(
                        "subcategory",
                        activity.getString(R.string.subcategory_dropdown_placeholder),
                        null,
                        activity.getString(R.string.subcategory_dropdown_title),
                        "",
                        "",
                        EMPTY_INDEX,
                        emptyArray(),
                        emptyList(),
                        null,
                        true
                    )
                    bindOptions(subcategoryFieldData, subcategoryFieldData.placeholder, subcategoryFieldData.options)
                }

                (value as? Options)?.apply {
                    // Fields from the previous category are removed and the continue button hidden
                    // before the new category is recorded.
                    removeDynamicFields()
                    (findCachedView(R.id.btContinue) as Button).visibility = View.GONE
                    // A null option id is stored as 0.
                    viewModel.selectedCategoryId.value = id ?: 0L
                    viewModel.categorySelected.value = true
                    viewModel.unselectOption(this)
                    // The id is set before the launch, so it is already in the view model when the
                    // task, which receives only the view model, starts.
                    viewModel.viewModelScope.launch { GetSubCategoriesCoroutine(viewModel)() }

                    id?.let { categoryId ->
                        if (categoryId == 360001789552 || categoryId == 1500000582722) {
                            val flags: CustomerSupportFlags? =
                                ConfigCache.cache["CustomerSupportFlagsKey"] as? CustomerSupportFlags
                            if (flags != null && flags.orderPreviewEnabled) {
                                (findCachedView(R.id.container_dynamic_form) as LinearLayout).removeView(subcategoryField)
                                addOrderButton()
                            } else {
                                viewModel.clearCache()
                                (findCachedView(R.id.container_dynamic_form) as LinearLayout).removeView(orderButton)
                                (findCachedView(R.id.container_dynamic_form) as LinearLayout).removeView(orderPreviewView)
                            }
                        } else {
                            viewModel.clearCache()
                            (findCachedView(R.id.container_dynamic_form) as LinearLayout).removeView(orderButton)
                            (findCachedView(R.id.container_dynamic_form) as LinearLayout).removeView(orderPreviewView)
                        }
                    }
                }
            } else if (customField.tag == subcategoryField?.tag) {
                (value as? Options)?.let {
                    // Clears fields from the previous subcategory and records the choice. A null
                    // id is stored as 0, and categorySelected is set back to false.
                    removeDynamicFields()
                    val subcategoryId = it.id ?: 0L
                    viewModel.selectedSubcategoryId.value = subcategoryId
                    viewModel.categorySelected.value = false

                    viewModel.selectedSubcategory.value = it
                    val selectedSubcategory = viewModel.selectedSubcategory.value
                    selectedSubcategory?.segment?.supportSubCategoryNative
                    selectedSubcategory?.segment?.supportSubCategoryEnglish

                    // Form fields load only when both ids are present. The category branch stores
                    // at least 0, so this holds once a category has been chosen.
                    viewModel.selectedCategoryId.value?.let { categoryId ->
                        viewModel.selectedSubcategoryId.value?.let { selectedId ->
                            viewModel.viewModelScope.launch(
                                block = LoadFormFieldsTask(viewModel, categoryId, selectedId, null)
                            )
                        }
                    }
                }
            }
        }

        // Verificar si hay hijos
        val options = when (value) {
            is View -> value.getTag(R.id.option) as? Options
            else -> value as? Options
        }

        // The selected option may arrive as the value itself or in a View's R.id.option tag. Only
        // an option with children triggers a load, using the field's componentId as the parent and
        // 0 for a missing id. For example, an option with a null id and null tagValue loads with
        // optionId 0 and an empty tag value.
        options?.let { option ->
            if (option.hasChildren) {
                val parentId = customField.componentId?.toLong() ?: 0L
                val categoryId = viewModel.selectedCategoryId.value ?: 0L
                val tagValue = option.tagValue.orEmpty()
                val optionId = option.id ?: 0L
                viewModel.viewModelScope.launch(
                    block = LoadChildOptionsTask(viewModel, parentId, categoryId, tagValue, optionId, null)
                )
            }
        }
        // Runs after every change, including when no branch matched and no option was found.
        updateFormFields()
    }

    /**
     * Passes every BaseCustomField child, including hidden fields and the category and subcategory
     * dropdowns, for the view model to work out visibility.
     */
    fun updateFormFields() {
        val layout = findCachedView(R.id.container_dynamic_form) as LinearLayout
        viewModel.updateVisibleFields(uncheckedCast(layout.children.filter { it is BaseCustomField }.toList()))
    }

    /**
     * Removes the entry at the same index from both lists, so the two lists must stay aligned. An
     * index out of range in either list throws, and a null index changes nothing.
     */
    override fun onAttachmentUpdated(file: AttachmentFile, index: Int?) {
        if (index != null) {
            viewModel.selectedValues.removeAt(index)
            viewModel.attachmentFiles.removeItemAt(index)
        }
    }

    /**
     * Registered as a property initializer, which runs when the fragment is constructed, before it
     * is created, as the activity result API requires. Results go to MultiCallbackListener.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallbackListener(this))

    /**
     * Removes the subcategory dropdown, opens the order list screen and shows the loading view.
     * The !! throws if the loading view is missing from the layout.
     */
    override fun onComplete() {
        (findCachedView(R.id.container_dynamic_form) as LinearLayout).removeView(subcategoryField)
        val intents = Intent(requireContext(), WelnoNoOrderListActivity::class.java)
        activityResultLauncher.launch(intents)
        findCachedView(R.id.loading_dynamic_form_new_ticket)!!.visibility = View.VISIBLE
    }
}
