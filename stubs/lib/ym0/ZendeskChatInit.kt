// Stand-in for the body of the Zendesk SDK's initialize (not served by any registry; its settings
// server can't be had); the tree's shortened copy names it ym0.ZendeskChatInit and launches it in
// ZendeskChat.scope. A blank channel key fails, as the SDK refuses one; any other key is taken
// without asking the server, and the success callback runs.
package ym0

import `as`.ChatLauncher
import `as`.ChatListener
import android.content.Context
import zendesk.messaging.android.DefaultMessagingFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ZendeskChatInit(
    private val context: Context,
    private val channelKey: String,
    private val messagingFactory: DefaultMessagingFactory,
    private val failureCallback: ChatListener,
    private val successCallback: ChatLauncher,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (channelKey.isBlank()) {
            failureCallback.onFailure(IllegalArgumentException("Invalid channel key"))
            return
        }
        ZendeskChat.channelKey = channelKey
        successCallback.onSuccess()
    }
}
