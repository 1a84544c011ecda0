// Stand-in for the Zendesk messaging SDK's per-conversation UI cache (not served by any registry):
// a is the conversation id, the key it is stored under.
package zendesk.messaging.android.internal.conversationscreen.cache

data class MessagingUIPersistence(val a: String)
