package storage.user

import keyvalue.KeyValueStore
import zendesk.conversationkit.android.internal.app.AppStorage

/**
 * Clears the user by storing null under the same key and type, rather than removing the entry.
 */
suspend fun AppStorage.clearUser() {
    // delegate of the stored user: backing store, storage key and value type
    val delegate = b
    val store = delegate.store as KeyValueStore
    val key = delegate.key as String
    store.put(delegate.type as Class<*>, null, key)
}
