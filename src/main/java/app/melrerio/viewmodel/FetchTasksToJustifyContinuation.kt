package app.melrerio.viewmodel

/**
 * Coroutine body that loads the tasks to justify for the given account and visit.
 */
suspend fun MelreRioViewModel.fetchTasksToJustifyContinuation(accountId: String, visitId: String) {
    // Loading uses visitId alone; accountId only reaches the error log.
    getTasksToJustify(accountId, visitId)
}
