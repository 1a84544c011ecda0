package storage.user

import keyvalue.KeyValueStore
import zendesk.conversationkit.android.internal.app.AppStorage
import zendesk.conversationkit.android.model.User

/**
 * Returns null when the store yields null. A stored value of another type makes the cast throw.
 */
suspend fun AppStorage.getUser(): User? {
    // delegate of the stored user: backing store, storage key and value type
    val delegate = b
    val store = delegate.store as KeyValueStore
    val key = delegate.key as String
    return store.get(delegate.type as Class<*>, key) as User?
}
