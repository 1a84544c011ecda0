package app.tasks.list

import app.survey.task.DailyCoverageLastVisitsTasks

/**
 * Publishes the task counts of a loaded result, after its lists: the daily count to the count
 * badge, the pending count of the last visits to their accordion, and the coverage count. Counts
 * are zero unless the pending tasks feature or monthly visibility is on.
 */
fun publishTasksCoroutine(viewModel: TaskViewModel, result: DailyCoverageLastVisitsTasks) {
    val counts = viewModel.getAvailableTasksCountUseCase.calculateCounts(
        result,
        viewModel.pendingTasksLastVisitsFeatureFlag.isEnabled(),
        viewModel.monthlyTasksVisibilityFeatureFlag.isEnabled,
    )
    viewModel.summaryTasksCountLiveData.value = counts.dailyTasks
    viewModel.availableTasksCountLiveData.value = counts.lastVisitsTasks
    viewModel.pendingTasksCountLiveData.value = counts.coverageTasks
}
