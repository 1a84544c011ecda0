package app.chat.state

import kotlinx.coroutines.flow.FlowCollector
import app.chat.state.ConversationScreenCoordinator as ImageViewerScreenCoordinator

/**
 * Updates the view based on the state of the conversation screen.
 */
internal class ViewStateCollector(private val coordinator: ImageViewerScreenCoordinator) :
    FlowCollector<ConversationScreenState> {
    override suspend fun emit(value: ConversationScreenState) {
        // Each emitted state is paired with the coordinator and handed to its stateUpdates.
        coordinator.stateUpdates.update(ViewStateUpdate(coordinator, value))
    }
}
