// Stand-in for the Zendesk messaging SDK's key-value storage interface (not served by any
// registry), which the tree's app.storage.SharedPrefsStore and FileStore implement: values of a
// given type kept by key; putting null removes a value. The tree also names it
// keyvalue.KeyValueStore and storage.KeyValueStore.
package app.keyvalue

interface KeyValueStore {
    fun put(type: Class<*>, value: Any?, key: String)

    fun get(type: Class<*>, key: String): Any?

    fun clear()
}
