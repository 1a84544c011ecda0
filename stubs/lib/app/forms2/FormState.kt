// Stand-in for the Zendesk messaging UI's form state (not served by any registry); the tree's copy
// of the UI names it app.forms2: a form holds its fields, each with the value it shows.
package app.forms2

data class FormState(val fields: FormFields = FormFields())

data class FormFields(val value: List<FormField> = emptyList())

data class FormField(val id: String, val value: String)
