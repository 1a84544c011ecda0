package app.chat.session

import app.chat.kit.ConversationKit
import app.events.EventDispatcher
import app.messaging.ContextListener
import app.state2.StateHolder
import app.ui.ChatNavigator
import app.ui.ChatUiCallbacks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Starts the chat session of the tree's messaging SDK copy: initOrRefresh signs the chat client in
 * with the user's token (the navigator and UI callbacks serve the conversation screen, which the
 * copy does not hold). The first initializer made becomes the shared instance.
 */
internal class ChatSessionInitializer(
    private val logSettings: ContextListener,
    private val config: Config,
    private val events: EventDispatcher,
    private val client: ConversationKit,
    private val state: StateHolder,
) {
    /** How the session starts; the default one is all the app uses. */
    class Config

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + events.dispatcher)

    init {
        if (instance == null) instance = this
    }

    suspend fun initOrRefresh(jwt: String, navigator: ChatNavigator, uiCallbacks: ChatUiCallbacks) {
        client.loginUser(jwt)
    }

    companion object {
        var instance: ChatSessionInitializer? = null

        val defaultConfig = Config()
    }
}
