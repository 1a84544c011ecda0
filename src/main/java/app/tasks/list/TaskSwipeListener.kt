package app.tasks.list

import com.priratra.ontap.common.swipeButton.SwipeButton
import app.survey.task.TaskModel

/**
 * Listener for handling swipe button events.
 *
 * @property adapter Reference to the parent adapter
 * @property task The associated task
 * @property position Position in the list
 */
class TaskSwipeListener(
    private val adapter: TaskCardAdapter,
    private val task: TaskModel,
    private val position: Int,
) : SwipeButton.SwipeButtonChangeListener {

    /** Reports the swipe state to the adapter */
    override fun onSwipeStart(swipeButton: SwipeButton) {
        // Every callback except onSwipeFinish reports false; only the finish event reports true.
        adapter.onSwipeStateChanged(false, swipeButton)
    }

    /** Handles secondary action and updates state */
    override fun onSwipeCancel(swipeButton: SwipeButton) {
        // Positions handed to the actions are one-based, so adapter position 0 is sent as 1. The
        // action runs before the state callback.
        adapter.onSecondaryAction(task, position + 1)
        adapter.onSwipeStateChanged(false, swipeButton)
    }

    /** Handles primary action and updates state */
    override fun onSwipeComplete(swipeButton: SwipeButton) {
        adapter.onPrimaryAction(task, position + 1)
        adapter.onSwipeStateChanged(false, swipeButton)
    }

    /** Reports the swipe state to the adapter */
    override fun onSwipeFinish(button: SwipeButton) {
        adapter.onSwipeStateChanged(true, button)
    }
}
