/*
 * Turns the backend's per-task result map into cleanup, a sync-needed flag and user notifications.
 * A null map is treated as a failed send: a permanent error notice is raised and a failure is
 * returned. Otherwise successful tasks are cleared from the database and cache, and failed tasks
 * and failed events are listed in an error notice. A confirmation notification is then built from
 * the result titles. Notices run in launched coroutines, so they can finish after this returns.
 */
package app.sync2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HandleTasksResult(
    private val repository: SyncBffTasksRepository
) {
    /**
     * Handle the result of tasks sent to the backend - is this a success or a failure?
     * @param taskResult - task result set from backend
     * @param coroutineScope -  optional but can be helpful to pass in
     */
    suspend operator fun invoke(
        taskResult: Map<String, ResultType>?,
        coroutineScope: CoroutineScope? = null
    ): Result<Any>? {

        // With no caller scope, a fresh scope is made on each call, and its work is not tied to
        // any caller's cancellation.
        val scope = coroutineScope ?: CoroutineScope(SupervisorJob())

        // handle persist failure
        if (taskResult == null) {
            // Launched rather than awaited, so the failure result is returned without waiting for
            // the notice to be posted.
            scope.launch(SupervisorJob()) {
                repository.notify(
                    message = StringResource.failure_network_connectivity,
                    userMessageNotificationType = UserMessageNotificationType.PERMANENT_ERROR,
                    persistAsPendingNotification = true
                )
                repository.store.setSyncNeeded(true)
            }
            return Result.failure(Throwable())
        }

        // handle tasks SUCCESS
        val failedApiTasks: List<ApiSimpleAnswer> =
            repository.taskRepository.getAllFailedTasks()?.filter {
                // Only stored failed tasks whose id the backend also marked FAILED are reported;
                // ids missing from the map are dropped.
                taskResult[it.id] == ResultType.FAILED
            } ?: emptyList()

        TaskRepository.clearDbSuccessTasks(taskResult, repository)
        TaskRepository.clearCacheSuccessTasks(taskResult)

        // For example, three failed events give "3 event(s)" followed by a newline, while an empty
        // or null list gives an empty string.
        val eventsFailed = repository.eventRepository.getFailedEventList()
            ?.let { if (it.isNotEmpty()) "${it.size} event(s)\n" else "" } ?: ""

        // The event text is appended after the task lines, so a message still results when only
        // events failed.
        val failedTaskType = if (failedApiTasks.isNotEmpty()) {
            failedApiTasks.map {
                if (it.isResit) {
                    "\nresit task ${it.taskId} done on ${it.executedDate}"
                } else {
                    "\ntask ${it.taskId} done on ${it.executedDate}"
                }
            }.joinToString("") + eventsFailed + "\n\n"
        } else {
            eventsFailed
        }

        val failureMsg = if (failedTaskType.isNotEmpty()) {
            "Could not save some of your data for:\n $failedTaskType\n"
        } else {
            null
        }

        if (failureMsg != null) {
            scope.launch(SupervisorJob()) {
                repository.notify(
                    message = StringResource.failure_network_connectivity,
                    userMessageNotificationType = UserMessageNotificationType.PERMANENT_ERROR,
                    formattedMessage = failureMsg,
                    persistAsPendingNotification = true
                )
                UserMessage.setSyncNeeded(true)
            }
        } else {
            UserMessage.setSyncNeeded(false)
        }

        val serverSimpleTaskResults = taskResult.filter { x ->
            x.value != null
        }

        val serverSimpleTaskWarnings = serverSimpleTaskResults.filter { x ->
            x.value.title != ""
        }

        val ongoingTaskText = serverSimpleTaskWarnings.values.joinToString("\n") { x -> x.title }

        val noData = "No data found"

        // The title is null only for an empty map. With no warning titles it confirms the send,
        // and with any warning it reads "No data found".
        val ongoingTaskTitle =
            if (taskResult.isNullOrEmpty()) null else if (ongoingTaskText == "") "Data sent confirmation" else noData

        // Sync is marked as needed only when the joined warning text is exactly "No data found",
        // meaning a single warning with that title.
        if (ongoingTaskText == noData) {
            UserMessage.setSyncNeeded(true)
        } else {
            UserMessage.setSyncNeeded(false)
        }

        // notify user with data_confirmation notification
        with(repository) {
            // Posted for every non-null result, including one that already raised an error notice
            // above.
            scope.launch(SupervisorJob()) {
                this@with.notify(
                    title = ongoingTaskTitle,
                    userMessageNotificationType = UserMessageNotificationType.SYNC_DATA_CONFIRMATION,
                    formattedMessage = ongoingTaskText,
                    persistAsPendingNotification = true
                )
            }
        }

        // Success is returned even when some tasks failed; those failures reach the user only
        // through the notices.
        return Result.success(Unit)
    }
}
