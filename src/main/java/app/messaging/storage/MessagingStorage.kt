/*
 * Loads, saves and clears MessagingUIPersistence records, one per conversation, with every store
 * call moved onto the given IO dispatcher. Loading never yields null: when the store has nothing,
 * a fresh record for that id is returned.
 */
package app.messaging.storage

import ko0.b_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import zendesk.messaging.android.internal.conversationscreen.cache.MessagingUIPersistence

internal class MessagingStorage(
    private val ioDispatcher: CoroutineDispatcher,
    private val persistenceStore: b_2,
) {
    suspend fun getMessagingPersistence(conversationId: String): MessagingUIPersistence =
        withContext(ioDispatcher) {
            persistenceStore.b(MessagingUIPersistence::class.java, conversationId)
                ?: MessagingUIPersistence(conversationId)
        }

    suspend fun setMessagingPersistence(
        conversationPersistence: MessagingUIPersistence,
    ) = withContext(ioDispatcher) {
        // The key is the record's own a field, so a later read finds it only if the same id is
        // passed.
        persistenceStore.a(
            MessagingUIPersistence::class.java,
            conversationPersistence,
            conversationPersistence.a,
        )
    }

    suspend fun clear() =
        withContext(ioDispatcher) {
            persistenceStore.clear()
        }
}
