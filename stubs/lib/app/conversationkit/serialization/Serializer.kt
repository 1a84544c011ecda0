// Stand-in for the Zendesk messaging SDK's JSON serializer interface (not served by any registry),
// which the tree's app.conversationkit.store.JsonConverter implements: a value of the given type to JSON
// and back (null when the text can't be read as that type).
package app.conversationkit.serialization

interface Serializer {
    fun <T> fromJson(type: Class<*>, source: String): T?

    fun toJson(type: Class<*>, content: Any?): String
}
