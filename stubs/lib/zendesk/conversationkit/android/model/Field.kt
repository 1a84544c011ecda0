// Stand-in for the Zendesk messaging SDK's form fields (not served by any registry), written from
// the tree's callers. a() is the field's id; d, e and f are what a form defines and its response
// takes over (placeholder, and for text the size limits, for a select all its options and size).
package zendesk.conversationkit.android.model

sealed class Field {
    abstract val id: String
    abstract val name: String
    abstract val label: String

    fun a(): String = id

    data class Text(
        override val id: String,
        override val name: String,
        override val label: String,
        val d: String = "",
        val e: Int = 0,
        val f: Int = 0,
        val value: String = "",
    ) : Field() {
        val placeholder: String get() = d
    }

    data class Email(
        override val id: String,
        override val name: String,
        override val label: String,
        val d: String = "",
        val email: String = "",
    ) : Field() {
        val placeholder: String get() = d
        val value: String get() = email
    }

    /** e holds every option the form offers, options the ones picked. */
    data class Select(
        override val id: String,
        override val name: String,
        override val label: String,
        val d: String = "",
        val e: List<FieldOption> = emptyList(),
        val f: Int = 1,
        val options: List<FieldOption> = emptyList(),
    ) : Field() {
        val placeholder: String get() = d
    }
}
