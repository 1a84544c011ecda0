/*
 * Dispatches ToggleOn to the store when given true and ToggleOff when given false.
 */
package app.chat.state

class ConnectionStateHandler(private val store: ConversationScreenStore) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        if (isOn) store.dispatch(ConversationScreenAction.ToggleOn) else store.dispatch(ConversationScreenAction.ToggleOff)
    }
}
