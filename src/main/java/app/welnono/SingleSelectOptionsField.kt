/*
 * Shows a single-choice field as radio buttons inside the shared options layout and holds the pick
 * in selectedOption. buildRadioButtons needs options set first. It adds one button per option with
 * the option's index as its id and registers a RadioSelectionListener for the group in
 * compositeListener. Error state and its reset retint whichever radio buttons the group holds at
 * that moment.
 */
package app.welnono

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.helpers.FieldLabelStyler
import com.priratra.beesforce.R
import com.dranero.android.crs.model.welnono.Field
import com.dranero.android.crs.model.welnono.Options
import form.fields.ChoiceFieldType
import widget.ButtonTintHelper

@SuppressLint("ViewConstructor")
class SingleSelectOptionsField(context: FragmentActivity) :
    CustomOptionsField(context, null, 0) {

    var type: ChoiceFieldType = ChoiceFieldType.RADIOBUTTON
    private val viewCache = mutableMapOf<Int, View>()
    var field: Field? = null
    @JvmField var options: Array<Options> = emptyArray()
    @JvmField var selectedOption: Options? = null

    override fun resolveOptions(optionTitle: String, optional: Boolean): Any {
        this.bindTitle(optionTitle, optional)
        return this
    }

    override fun getFieldType(): String? {
        return type.type
    }

    /**
     * A hidden field returns its stored value and ignores any selection. Otherwise this is the
     * chosen option, or null when none is chosen.
     */
    override fun getResultValue(): Any? {
        return if (field?.hidden == true) field?.value else selectedOption
    }

    /**
     * Null when nothing is chosen.
     */
    override fun getDisplayValue(): String? {
        return selectedOption?.label
    }

    override fun applyText(value: String?): Any {
        text = value; return this
    }

    override fun applyOptional(value: Boolean): Any {
        optional = value; return this
    }

    override fun applyPlaceholder(value: String?): Any {
        placeholder = value; return this
    }

    override fun applyDescription(value: String?): Any {
        showDescription(value); return this
    }

    /**
     * Keeps the first view found for each id. A miss is not cached and is looked up again next
     * time.
     */
    private fun findViewCached(id: Int): View? {
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    fun resetErrorState() {
        findViewCached(R.id.iv_error)!!.visibility = GONE
        findViewCached(R.id.tv_error)!!.visibility = GONE
        val myCSL = ContextCompat.getColorStateList(context, R.color.checkbox_tinit_dark_theme)
        getRadioButtons().forEach { it.buttonTintList = myCSL }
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

    /**
     * Reads the group's children at call time and keeps only RadioButtons, so buttons added later
     * are included.
     */
    private fun getRadioButtons(): Sequence<RadioButton> =
        (findViewCached(R.id.cof_options) as RadioGroup).children.filterIsInstance<RadioButton>()

    fun buildRadioButtons() {
        findViewCached(R.id.bt_collapse)!!.apply { visibility = GONE }
        findViewCached(R.id.custom_option)!!.apply {
            (this as ConstraintLayout).findViewById<RadioGroup>(R.id.cof_options).visibility =
                VISIBLE
        }
        // The group listener is set before the buttons are added. It is the composite, which
        // routes group events to the RadioSelectionListener stored under this group.
        findViewCached(R.id.cof_options)!!.also {
            val listener = RadioSelectionListener(this)
            val group = it as RadioGroup
            compositeListener.also { listeners ->
                listeners.radioListeners[group] = listener
                group.setOnCheckedChangeListener(listeners)
            }
        }

        for (i in options.indices) {
            val btn: CompoundButton?
            btn = RadioButton(this.context)
            btn.setTextAppearance(R.style.zendesk_text_content)
            btn.text = options[i].label
            // The index doubles as the button id, so the checked id the group reports equals the
            // option's index; for example, id 2 stands for the third option.
            btn.id = i
            val myCSL = ContextCompat.getColorStateList(context, R.color.checkbox_tinit_dark_theme)
            ButtonTintHelper.applyTint(btn, myCSL)
            (findViewCached(R.id.cof_options) as RadioGroup).addView(btn)
        }
    }

    fun bindTitle(value: String?, optional: Boolean) {
        this.title = value
        this.optional = optional
        findViewById<TextView>(R.id.tv_title).also {
            FieldLabelStyler.applyLabel(it, value.orEmpty(), optional, isReadOnly = false)
        }
    }

    /**
     * Writes the message to tv_error, shows the icon and text, and tints every current radio
     * button with the error color. resetErrorState hides them again and restores the normal tint.
     */
    override fun setError(error: String) {
        (findViewCached(R.id.tv_error) as TextView).text = error
        findViewCached(R.id.iv_error)!!.visibility = VISIBLE
        findViewCached(R.id.tv_error)!!.visibility = VISIBLE

        val myCSL = ContextCompat.getColorStateList(context, R.color.error)
        getRadioButtons().forEach { it.buttonTintList = myCSL }
    }

    override fun hasSelection(): Boolean {
        return selectedOption != null
    }
}
