/*
 * Builds the screen state from the captured state, not the one passed in, refreshing its send and
 * media flags from the coordinator's policy and copying its displayed fields.
 */
package app.chat.state

class ViewStateUpdate(
    private val coordinator: ConversationScreenCoordinator,
    private val state: ConversationScreenState,
) : (ConversationScreenState) -> ConversationScreenState {
    override fun invoke(
        it: ConversationScreenState
    ): ConversationScreenState =
        state.copy(
            canSendMessages = coordinator.policy.canSend(),
            canSendMedia = coordinator.policy.canUpload(),
            displayedFields = coordinator.displayedFields,
        )
}
