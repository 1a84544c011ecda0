// Stand-in for the Zendesk messaging SDK's key-value storage (not served by any registry); the
// tree's copy of the SDK names it keyvalue.KeyValueStore: values of a given type kept by key;
// putting null removes a value.
package keyvalue

interface KeyValueStore {
    suspend fun get(type: Class<*>, key: String): Any?

    suspend fun put(type: Class<*>, value: Any?, key: String)

    suspend fun clear()
}
