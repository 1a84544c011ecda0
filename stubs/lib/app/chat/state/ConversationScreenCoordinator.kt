// Stand-in for the Zendesk messaging SDK's conversation screen coordinator (not served by any
// registry); the tree's copy of the screen names it app.chat.state.ConversationScreenCoordinator,
// and ImageViewerScreenCoordinator where it collects the screen's states. It holds the screen's
// store, what the conversation allows, the form fields on screen and the state its view shows.
package app.chat.state

import app.forms2.DisplayedField

class ConversationScreenCoordinator(
    val store: ConversationScreenStore?,
    val policy: Policy,
) {
    var displayedFields: Map<Int, DisplayedField> = emptyMap()

    val stateUpdates = StateUpdates()

    /** Whether the conversation lets the user send messages and upload files. */
    class Policy(private val sendAllowed: Boolean, private val uploadAllowed: Boolean) {
        fun canSend() = sendAllowed

        fun canUpload() = uploadAllowed
    }

    /** The state the screen's view shows; each update maps it to the next one. */
    class StateUpdates {
        var state = ConversationScreenState()
            private set

        fun update(transform: (ConversationScreenState) -> ConversationScreenState) {
            state = transform(state)
        }
    }
}
