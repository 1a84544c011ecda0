/*
 * Returns a new form state whose fields are rebuilt by FieldListMapper from the stored field list.
 */
package app.chat.state

import app.forms2.FormState
import zendesk.conversationkit.android.model.Field

class FieldsStateMapper(private val fields: List<Field>) : (FormState) -> FormState {
    override fun invoke(
        it: FormState
    ): FormState =
        FormState(fields = FieldListMapper(fields)(it.fields))
}
