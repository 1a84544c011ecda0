// Stand-in for the Zendesk messaging SDK's storage serializer interface (not served by any
// registry), which the tree's app.storage.FileStore writes and reads its values through: a value of
// the given type to the text stored for it and back (null when the text can't be read as that type).
package app.keyvalue

interface Serializer {
    fun serialize(type: Class<*>, value: Any?): String

    fun deserialize(type: Class<*>, source: String): Any?
}
