// Stand-in for the Zendesk messaging SDK's select option (not served by any registry): id is the
// value a form sends, text what it shows.
package zendesk.conversationkit.android.model

data class FieldOption(val id: String, val text: String) {
    val value: String get() = id
}
