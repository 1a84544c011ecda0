/*
 * Serves as the single listener for a form field's text, click, check, radio and dropdown events.
 * Each callback first forwards the event to the listener stored for that view, if there is one,
 * and then reports the field's current value to the host.
 */
package app.welnono2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import app.welnono.BaseCustomField
import app.welnono.OptionSelectListener
import com.dranero.android.crs.features.welnono.components.DropdownCustomView
import com.dranero.android.crs.model.welnono.Options

/**
 * The one listener a dynamic form field hands to all its views: it passes each event on to the
 * listener registered for that view, then tells the host screen the field's new value.
 */
class DynamicFormFieldAdapter(private val field: BaseCustomField, private val host: FieldChangeListener) :
    TextWatcher, View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    RadioGroup.OnCheckedChangeListener, OptionSelectListener {

    /**
     * These maps are keyed by view, so a view missing from its map gets no forwarded call but
     * still triggers the host report.
     */
    val clickListeners = HashMap<View, View.OnClickListener>()
    val checkListeners = HashMap<CompoundButton, CompoundButton.OnCheckedChangeListener>()
    val radioListeners = HashMap<RadioGroup, RadioGroup.OnCheckedChangeListener>()
    val dropdownCallbacks = HashMap<DropdownCustomView, OptionSelectListener>()
    /**
     * This returns the same map as dropdownCallbacks, not a copy.
     */
    val listeners get() = dropdownCallbacks

    /**
     * The value is read from the field on each call, after the forwarded listener has run.
     */
    private fun changed() = host.onFieldChanged(field, field.getResultValue())

    /**
     * Text changes report only once the edit is done, and these two callbacks do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = changed()

    override fun onClick(view: View) {
        // Forwarding runs before the report, so changes made by the registered listener show up in
        // the reported value.
        clickListeners[view]?.onClick(view)
        changed()
    }

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        checkListeners[button]?.onCheckedChanged(button, isChecked)
        changed()
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        radioListeners[group]?.onCheckedChanged(group, checkedId)
        changed()
    }

    override fun onOptionSelected(position: Int, option: Options, dropdownView: DropdownCustomView) {
        dropdownCallbacks[dropdownView]?.onOptionSelected(position, option, dropdownView)
        changed()
    }
}
