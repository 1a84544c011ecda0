// Stand-in for the Zendesk messaging SDK's client component (not served by any registry); the
// tree's copy of the SDK (app.chat.kit.DefaultConversationKit) takes its service and store from it.
package app.conversationkit.store

import android.content.Context

class ConversationKitComponent(context: Context) {
    private val service = ConversationService()
    private val store = ConversationStore(context.applicationContext ?: context)

    fun conversationService(): ConversationService = service

    fun conversationStore(): ConversationStore = store
}
