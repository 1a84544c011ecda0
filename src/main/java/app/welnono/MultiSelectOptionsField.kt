/*
 * Shows a multi-select choice field as checkboxes inside the shared options layout and repeats the
 * current picks as removable chips. selectedOptions is the shared state: checkbox checked flags,
 * chips, hasSelection and the result and display values all read it, while options gives the list
 * to draw and its order. Checkbox and chip events go through the shared compositeListener, which
 * maps each view to its own handler. Error styling changes the tint of the boxes held in
 * checkBoxes.
 */
package app.welnono

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import app.helpers.FieldLabelStyler
import com.priratra.beesforce.R
import com.dranero.android.crs.model.welnono.Field
import com.dranero.android.crs.model.welnono.Options
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import form.fields.ChoiceFieldType
import listeners.ExpandClickListener
import widget.ButtonTintHelper

/**
 * Lint is silenced because the only constructor takes a FragmentActivity instead of the standard
 * View constructors used for XML inflation.
 */
@SuppressLint("ViewConstructor")
class MultiSelectOptionsField(context: FragmentActivity) :
    CustomOptionsField(context, null, 0) {

    /**
     * Holds boxes in the order they were added. showOptions clears it before adding new ones, and
     * setError and resetErrorState retint only these.
     */
    val checkBoxes: ArrayList<CheckBox> = ArrayList()
    @JvmField val selectedOptions: ArrayList<Options> = ArrayList()
    @JvmField var options: Array<Options> = emptyArray()
    @JvmField var type: ChoiceFieldType = ChoiceFieldType.CHECKBOX
    /**
     * Keeps the first view found for each id so repeated lookups skip findViewById. An id that is
     * not found is not stored and is searched again next time.
     */
    private val viewCache = mutableMapOf<Int, View>()
    var field: Field? = null

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Appends one Boolean per option, in option order: true when the option is in
         * selectedOptions. With options [A, B, C] and selections [B] it appends false, true,
         * false; with no selections every entry is false.
         */
        @JvmStatic
        fun fillCheckedStates(
            arrayList: ArrayList<Any>,
            selectedOptions: ArrayList<Options>,
            options: Array<Options>
        ) {
            options.forEach {
                if (selectedOptions.size > DEFAULT_INDEX) {
                    if (selectedOptions.contains(it)) {
                        arrayList.add(true)
                    } else {
                        arrayList.add(false)
                    }
                } else
                    arrayList.add(false)
            }
        }
    }

    override fun resolveOptions(optionTitle: String, optional: Boolean): Any {
        this.bindTitle(optionTitle, optional)
        return this
    }

    override fun getFieldType(): String? {
        return type.type
    }

    /**
     * A hidden field returns its stored value and ignores the checkboxes. Otherwise the live
     * selectedOptions list itself is returned, so later changes show through it.
     */
    override fun getResultValue(): Any? {
        return if (field?.hidden == true) field?.value else selectedOptions
    }

    /**
     * For a hidden field, this is the label of the single option whose tagValue equals the field
     * value, or "-" if none or several match. Otherwise the selected labels are joined by ";\n",
     * so A and B give "A;\nB" and no selection gives an empty string.
     */
    override fun getDisplayValue(): String? {
        return field?.takeIf { it.hidden }?.let { f ->
            options.filter { o -> o.tagValue == f.value }
                .let { list -> if (list.size == 1) list.first() else null }
                ?.let { it.label } ?: "-"
        } ?: selectedOptions.map { it.label }.joinToString(separator = ";\n")
    }

    private fun getCheckBoxColorListForDefault(): ColorStateList {

        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )

        val colors = intArrayOf(
            ResourcesCompat.getColor(
                resources,
                R.color.zendesk_submit_button_disabled_text,
                null
            ),
            ResourcesCompat.getColor(
                resources,
                R.color.zendesk_tablayout_selected_text,
                null
            )
        )
        return ColorStateList(states, colors)
    }

    /**
     * Both states use the error color, so checked and unchecked boxes look alike while the error
     * shows.
     */
    private fun getCheckBoxColorListForError(): ColorStateList {

        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )

        val colors = intArrayOf(
            ResourcesCompat.getColor(
                resources,
                R.color.error,
                null
            ),
            ResourcesCompat.getColor(
                resources,
                R.color.error,
                null
            )
        )
        return ColorStateList(states, colors)
    }

    override fun applyText(value: String?): Any {
        this.text = value; return this
    }

    override fun applyOptional(value: Boolean): Any {
        this.optional = value; return this
    }

    override fun applyPlaceholder(value: String?): Any {
        this.placeholder = value; return this
    }

    override fun applyDescription(value: String?): Any {
        this.showDescription(value); return this
    }

    fun findViewCached(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    /**
     * Undoes setError by hiding the error icon and text and restoring the default tint. The !!
     * lookups need both error views to exist in the inflated layout.
     */
    fun resetErrorState() {
        findViewCached(R.id.iv_error)!!.visibility = GONE
        findViewCached(R.id.tv_error)!!.visibility = GONE

        if (checkBoxes.size > 0) {
            checkBoxes.forEach {
                it.buttonTintList = getCheckBoxColorListForDefault()
            }
        }
    }

    fun showDescription(value: String?) {
        if (!value.isNullOrEmpty()) {
            description = value
            findViewCached(R.id.tv_hint)!!.apply {
                (this as TextView).text = description
                visibility = VISIBLE
            }
        }
    }

    fun showOptions() {
        findViewCached(R.id.bt_collapse)!!.apply { visibility = GONE }
        findViewCached(R.id.custom_option)!!.apply {
            (this as ConstraintLayout).findViewById<RadioGroup>(R.id.cof_options).visibility =
                VISIBLE
        }

        fillCheckedStates(
            ArrayList(),
            selectedOptions,
            options
        )

        // Clearing first leaves checkBoxes holding only the boxes this loop adds.
        checkBoxes.clear()

        for (i in options.indices) {
            val view = findViewCached(R.id.custom_option) as ConstraintLayout
            addCheckBox(view, i, false)
        }
    }

    /**
     * Removes the old chips and adds one closable chip per selected option. The group is hidden
     * when nothing is selected.
     */
    fun renderSelectedChips() {
        if (selectedOptions.size > DEFAULT_INDEX) {
            findViewCached(R.id.cg_selected_option)!!.visibility = VISIBLE
        } else {
            findViewCached(R.id.cg_selected_option)!!.visibility = GONE
        }

        (findViewCached(R.id.cg_selected_option) as ChipGroup).removeAllViews()

        for (option in selectedOptions) {
            val chip = View.inflate(context, R.layout.layout_chip_option, null) as Chip
            (findViewCached(R.id.cg_selected_option) as ChipGroup).addView(chip)

            chip.setEnsureMinTouchTargetSize(false)
            chip.closeIconTint =
                ContextCompat.getColorStateList(chip.context, R.color.bg_close_icon_state_list)
            chip.chipBackgroundColor =
                ContextCompat.getColorStateList(chip.context, R.color.bg_chip_state_list)
            chip.isCloseIconVisible = true

            chip.text = option.label
            chip.text = option.label
            chip.isCloseIconVisible = true
            // Each chip's remove handler is stored in compositeListener under that chip, and the
            // composite itself is set as the close-icon listener.
            chip.setOnCloseIconClickListener(
                compositeListener.also {
                    it.clickListeners[chip] = ChipRemoveListener(this, option)
                }
            )
        }
    }

    /**
     * Empties selectedOptions, then shows the collapse button with label as its text. Tapping it
     * passes this field and DEFAULT_INDEX + 1 to ExpandClickListener.
     */
    fun showCollapsedSummary() {
        selectedOptions.removeAll(selectedOptions)
        findViewCached(R.id.bt_collapse)!!.apply {
            visibility = VISIBLE
            (this as Button).text = this@MultiSelectOptionsField.label
            (this as Button).setOnClickListener(
                ExpandClickListener(
                    this@MultiSelectOptionsField,
                    DEFAULT_INDEX + 1
                )
            )
        }
    }

    /**
     * Builds the checkbox for options[index] with index as its view id, checked when that option
     * is already selected. With showCollapsed it fills the row width with pixel margins of 4 top,
     * 8 right and 4 bottom; otherwise the group's default params apply.
     */
    fun addCheckBox(view: View, index: Int, showCollapsed: Boolean) {
        val checkBox = CheckBox(this.context)
        checkBox.text = options[index].label
        checkBox.id = index
        checkBox.setTextAppearance(R.style.zendesk_text_content)
        checkBox.isChecked = selectedOptions.contains(options[index])
        val myCSL = ContextCompat.getColorStateList(context, R.color.checkbox_tinit_dark_theme)
        ButtonTintHelper.applyTint(checkBox, myCSL)

        if (showCollapsed) {
            val radioGroup = view.findViewById<RadioGroup>(R.id.cof_options)
            checkBox.gravity = Gravity.FILL
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 4, 8, 4)
            }
            radioGroup.addView(checkBox, params)
        } else {
            val radioGroup = view.findViewById<RadioGroup>(R.id.cof_options)
            radioGroup.addView(checkBox)
        }

        checkBoxes.add(checkBox)

        // The handler is given the field, the parent view and this box's option index.
        val listener: CompoundButton.OnCheckedChangeListener = OptionCheckedListener(
            this@MultiSelectOptionsField,
            view,
            index
        )
        compositeListener.also {
            it.checkListeners[checkBox] = listener
            checkBox.setOnCheckedChangeListener(it)
        }
    }

    /**
     * Stores title and optional, then styles tv_title through FieldLabelStyler, showing a null
     * title as empty text.
     */
    fun bindTitle(value: String?, optional: Boolean) {
        this.title = value
        this.optional = optional
        findViewById<TextView>(R.id.tv_title).also {
            FieldLabelStyler.applyLabel(it, value.orEmpty(), optional, isReadOnly = false)
        }
    }

    /**
     * Shows the error icon and text and tints every box in checkBoxes with the error color until
     * resetErrorState runs.
     */
    override fun setError(error: String) {
        findViewCached(R.id.iv_error)!!.visibility = VISIBLE
        findViewCached(R.id.tv_error)!!.visibility = VISIBLE

        if (checkBoxes.size > 0) {
            checkBoxes.forEach {
                it.buttonTintList = getCheckBoxColorListForError()
            }
        }
    }

    override fun hasSelection(): Boolean {
        return selectedOptions.size > DEFAULT_INDEX
    }
}
