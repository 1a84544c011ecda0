/*
 * Implements a dropdown form field. It reads its title, placeholder, id, empty label, hint and
 * optional flag from XML attributes, inflates its layout, and then receives its options through
 * bindOptions. A selection flows from the DropdownCustomView through the shared compositeListener
 * to a per-view OptionSelectListener, which stores the chosen option and clears any error. Child
 * views are looked up through getCachedView, which keeps each view it finds by id. For a hidden
 * field, the result and display value come from the bound field's value rather than from the
 * user's selection.
 */
package app.welnono

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.helpers.FieldLabelStyler
import com.priratra.beesforce.R
import com.dranero.android.crs.features.welnono.components.DropdownCustomView
import com.dranero.android.crs.model.welnono.Field
import com.dranero.android.crs.model.welnono.Options
import form.fields.ChoiceFieldType

open class CustomDropdownField(context: androidx.fragment.app.FragmentActivity, attrs: AttributeSet?) :
    BaseCustomField(context, attrs) {

    var type = ChoiceFieldType.DROPDOWN
    var placeholder: String? = ""
    var selectedOption: Options? = null
    var field: Field? = null
    var options: Array<Options> = arrayOf()
    @JvmField var emptyLabel: String? = null
    private var hintText: String? = null
    var valueText: String = ""
    /**
     * Maps view ids to views already found by getCachedView; an id with no view is not stored, so
     * it is looked up again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        // Attributes are read by index, so each index must match the attribute's position in the
        // CustomDropdownField styleable array.
        context.obtainStyledAttributes(attrs, R.styleable.CustomDropdownField).apply {
            title = getString(4)
            placeholder = getString(3)
            componentId = getString(0)
            emptyLabel = getString(2)
            hintText = getString(5)
            optional = getBoolean(1, true)
            recycle()
        }
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.custom_dropdown_field, this)
        // Runs after inflation because applyTitle and setHintText look up tv_title and tv_hint in
        // the inflated layout.
        title?.let { applyTitle(it, optional) }
        placeholder?.let { placeholder = it }
        componentId?.let { componentId = it }
        hintText?.let { setHintText(it) }
        emptyLabel?.let { emptyLabel = it }
        optional = optional

        val dropdownCustomView = this.getCachedView(R.id.custom_dropdown) as DropdownCustomView
        dropdownCustomView.setOnFocusChangeListener(DropdownFocusListener(this))
    }

    override fun getTitleText(): String = title ?: ""

    override fun getFieldType(): String {
        return type.type
    }

    override fun getFieldValue(): String {
        return valueText
    }

    override fun getComponentIdOrEmpty(): String {
        return componentId ?: ""
    }

    override fun hasSelection(): Boolean {
        // True only for a non-null option whose label differs from emptyLabel; with emptyLabel
        // "Select", picking an option labelled "Select" counts as no selection.
        return selectedOption != null && selectedOption!!.label != emptyLabel
    }

    override fun resolveOptions(selectedItem: String, isMainSegment: Boolean): Any? = null

    override fun getResultValue(): Any? {
        // A hidden field reports its stored value, not the option the user picked.
        return if (field?.hidden == true) {
            field?.value
        } else {
            this.selectedOption
        }
    }

    override fun getDisplayValue(): String? {
        return if (field?.hidden == true) {
            // singleOrNull gives null when no option, or more than one option, has a tagValue
            // equal to the field's value, and both cases display "-".
            val option = options.singleOrNull { t ->
                t.tagValue == field?.value
            }
            option?.label ?: "-"
        } else {
            // When nothing is selected this returns null, unless emptyLabel is also null, in which
            // case the labels compare equal and it returns an empty string.
            if (this.selectedOption?.label != emptyLabel) this.selectedOption?.label else ""
        }
    }

    /**
     * Looks a child view up once and keeps it by id for later calls.
     */
    open fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun setError(text: String) {
        // Marks the field as invalid by showing the error icon and message, giving the dropdown
        // container the error background and restyling the title.
        val error = (getCachedView(R.id.iv_error) as ImageView)
        error.visibility = View.VISIBLE
        val tvError = (getCachedView(R.id.tv_error) as TextView)
        tvError.text = text
        tvError.visibility = View.VISIBLE
        val constraint =
            (getCachedView(R.id.custom_dropdown) as DropdownCustomView)
                .findCachedView(R.id.dropdown_container) as ConstraintLayout
        constraint.setBackgroundResource(R.drawable.bg_text_area_error)
        val title = getCachedView(R.id.tv_title) as TextView
        FieldLabelStyler.styleLabel(
            title,
            getTitleText(),
            optional,
            false
        )
    }

    /**
     * Called each time the user picks an option, so a visible error message and icon disappear as
     * soon as a choice is made.
     */
    fun resetErrorState() {
        (getCachedView(R.id.iv_error) as ImageView).visibility = View.GONE
        (getCachedView(R.id.tv_error) as TextView).visibility = View.GONE
        val title = getCachedView(R.id.tv_title) as TextView
        FieldLabelStyler.styleLabel(
            title,
            this.title ?: "",
            optional,
            false
        )
    }

    fun setHintText(text: String?) {
        // Null or empty text returns early, leaving the previous hint and its visibility
        // unchanged.
        if (text.isNullOrEmpty()) return
        this.hintText = text
        (getCachedView(R.id.tv_hint) as TextView).text = text
        (getCachedView(R.id.tv_hint) as TextView).visibility = View.VISIBLE
    }

    /**
     * Stores the options, preselects the one labelled [text] unless it is the
     * placeholder, and shows them in the dropdown.
     */
    fun bindOptions(field: Field, text: String?, options: Array<Options>) {
        this.options = options
        // When text equals the field's placeholder, selectedOption keeps its current value;
        // otherwise it becomes the first option with that label, or null if no label matches.
        if (text != field.metadata?.placeholder) {
            selectedOption = options.firstOrNull { it.label == text }
        }
        showDropdown(options, text)
    }

    open fun showDropdown(options: Array<Options>, text: String?) {
        val dropdownCustomView = this.getCachedView(R.id.custom_dropdown) as DropdownCustomView
        val onOptionSelected = object : OptionSelectListener {
            override fun onOptionSelected(
                position: Int,
                option: Options,
                view: DropdownCustomView
            ) {
                this@CustomDropdownField.selectedOption = option
                this@CustomDropdownField.resetErrorState()
            }

        }

        // Stores this field's handler under its dropdown view in the shared adapter, which is then
        // set as that view's item callback.
        this.compositeListener.dropdownCallbacks[dropdownCustomView] = onOptionSelected
        dropdownCustomView.itemCallback = this.compositeListener
        dropdownCustomView.componentId = this.getComponentIdOrEmpty()
        dropdownCustomView.itemsList = options
        dropdownCustomView.selectedItem = this.selectedOption ?: Options(
            -1L,
            text.toString(),
            true,
        )

    }

    /**
     * Stores the title and optional flag and restyles the label; the init block calls this with
     * the values read from the XML attributes.
     */
    fun applyTitle(
        text: String?,
        optional: Boolean,
    ) {
        this.title = text
        this.optional = optional
        val title = getCachedView(R.id.tv_title) as TextView
        FieldLabelStyler.styleLabel(
            title,
            text ?: "",
            optional,
            false
        )
    }


}
