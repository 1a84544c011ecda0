/*
 * Ignores the incoming form fields and builds new ones from the stored field list, one per field,
 * keeping each field's id and order.
 */
package app.chat.state

import app.forms2.FormField
import app.forms2.FormFields
import zendesk.conversationkit.android.model.Field

class FieldListMapper(private val fields: List<Field>) : (FormFields) -> FormFields {
    /**
     * A select field takes its first option's value, or an empty string when it has no options.
     */
    override fun invoke(it: FormFields): FormFields = FormFields(
        value = fields.map { field ->
            FormField(
                id = field.id,
                value = when (field) {
                    is Field.Text -> field.value
                    is Field.Select -> field.options.firstOrNull()?.value ?: ""
                    is Field.Email -> field.value
                }
            )
        })
}
