// Stand-in for the Zendesk messaging SDK's success callback of its initialization (not served by
// any registry); the tree's shortened copy names it `as`.ChatLauncher. Once the SDK is ready it
// runs the screen's action that opens the conversation.
package `as`

class ChatLauncher(val contextProvider: ContextProvider, private val onReady: () -> Unit) {
    fun onSuccess() = onReady()
}
