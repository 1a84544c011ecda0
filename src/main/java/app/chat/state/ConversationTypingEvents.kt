/*
 * Tracks typing for one conversation: stopTyping dispatches a typing-stop action to the screen
 * store from the process lifecycle scope, then cancels the current job. Building an instance also
 * registers a process lifecycle observer.
 */
package app.chat.state

import androidx.lifecycle.lifecycleScope
import app.message.TypingEventType
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import zendesk.messaging.android.internal.ProcessLifecycleObserver

internal class ConversationTypingEvents {
    /**
     * Both lateinit fields must be set before stopTyping runs, or reading them inside its
     * coroutine throws.
     */
    lateinit var conversationId: String
    lateinit var conversationScreenStore: ConversationScreenStore
    var scope: CoroutineScope? = null
    private var job: Job? = null
    private val lifecycleObserver: ProcessLifecycleObserver

    init {
        lifecycleObserver = ProcessLifecycleObserver().also {
            ProcessLifecycleOwner.get().lifecycle.addObserver(it)
        }
    }

    /**
     * A null job counts as not typing.
     */
    fun isTyping(): Boolean = job?.isActive == true

    fun stopTyping() {
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            conversationScreenStore.dispatch(
                ConversationScreenAction.TypingAction(
                    eventType = TypingEventType.TYPING_STOP,
                    conversationId =
                    conversationId
                )
            )
        }
        job?.cancel()
    }
}
