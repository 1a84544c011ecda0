// Stand-in for the Zendesk messaging SDK's form field type (not served by any registry); the
// tree's copy of the SDK names it app.message.FieldType.
package app.message

enum class FieldType(val value: String) {
    TEXT("text"),
    EMAIL("email"),
    SELECT("select"),
}
