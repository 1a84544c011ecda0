package storage.user

import keyvalue.KeyValueStore
import zendesk.conversationkit.android.internal.app.AppStorage
import zendesk.conversationkit.android.model.User

/**
 * Passing null has the same effect as clearUser. The casts throw if the delegate holds other
 * types.
 */
suspend fun AppStorage.setUser(user: User?) {
    // delegate of the stored user: backing store, storage key and value type
    val delegate = b
    val store = delegate.store as KeyValueStore
    val key = delegate.key as String
    store.put(delegate.type as Class<*>, user, key)
}
