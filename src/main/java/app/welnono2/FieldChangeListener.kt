package app.welnono2

import app.welnono.BaseCustomField

/**
 * Implemented by the screen that hosts the dynamic form fields; a field's listeners report each
 * change of its value here.
 */
interface FieldChangeListener {
    fun onFieldChanged(customField: BaseCustomField, value: Any?)
}
