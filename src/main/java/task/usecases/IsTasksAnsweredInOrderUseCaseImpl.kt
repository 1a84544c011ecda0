package task.usecases

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import app.tasks2.TaskLocalDataSource
import app.survey.task.TaskCategory
import app.survey.task.TaskModel

// The visit's tasks: the data source serves them under deleteTaskById, which reads the tasks of the
// visit it is given.
private suspend fun TaskLocalDataSource.getTasksForVisit(visitId: String) = deleteTaskById(visitId)

class IsTasksAnsweredInOrderUseCaseImpl(
    private val taskRepository: TaskLocalDataSource,
) : IsTasksAnsweredInOrderUseCase {
    override suspend operator fun invoke(visitId: String): Boolean {
        // Monthly coverage tasks are left out of the order check
        val tasks =
            taskRepository
                .getTasksForVisit(visitId)
                .filterNot { TaskCategory.volumeCoverageSubTypes.contains(it.subType) }
                .toMutableList()

        // verify if any answer
        if (tasks.none { it.isAnswered }) {
            return false // missing any answer
        }

        // verify only one task with answer
        if (tasks.size == 1) {
            return true // so no problem with order
        }

        // verify no task with answer has a higher order than a task without answer
        val tasksWithoutAnswerst = tasks.filter { !it.isAnswered }
        val tasksWithAnswerst = tasks.filter { it.isAnswered }
        // For example, an answered task of order 3 with an unanswered task of order 2 fails the
        // check.
        if (tasksWithoutAnswerst.isNotEmpty()) {
            for (answeredTask in tasksWithAnswerst) {
                for (nonAnsweredTask in tasksWithoutAnswerst) {
                    // Pairs where either order is null are skipped, so they never fail this check.
                    answeredTask.order?.let { answeredTaskOrder ->
                        nonAnsweredTask.order?.let { nonAnsweredTaskOrder ->
                            if (answeredTaskOrder > nonAnsweredTaskOrder) {
                                return false
                            }
                        }
                    }
                }
            }
        }

        // verify answered tasks were executed in the order of their positions
        val answeredTasks = tasks.filter { it.isAnswered }.sortedWith(AnsweredTasksOrderComparator())
        // Passing the full size starts the check from the last pair.
        return isInOrder(answeredTasks.size, answeredTasks)
    }

    companion object {
        internal class AnsweredTasksOrderComparator : Comparator<TaskModel> {
            override fun compare(
                task: TaskModel,
                other: TaskModel,
            ): Int = compareValues(task.order, other.order)
        }

        /**
         * Walks pairs from the end: each task must not be executed before the one just below it in
         * order. Tasks sharing an order are not compared. Recursion depth equals the list size.
         */
        internal fun isInOrder(size: Int, answeredTasks: List<TaskModel>): Boolean {
            if (size == 0 || size == 1) {
                return true // no problem with order
            }

            val lastItem = size - 1
            val penultimateItem = size - 2

            if (answeredTasks[lastItem].order != answeredTasks[penultimateItem].order) {
                // executedDate must match this pattern, or parse throws DateTimeParseException.
                val lastExecutedDateTime =
                    LocalDateTime.parse(
                        answeredTasks[lastItem].executedDate,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"),
                    )
                val penultimateExecutedDateTime =
                    LocalDateTime.parse(
                        answeredTasks[penultimateItem].executedDate,
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"),
                    )
                // Equal timestamps count as in order.
                if (lastExecutedDateTime.isBefore(penultimateExecutedDateTime)) {
                    return false
                }
            }

            return isInOrder(lastItem, answeredTasks)
        }
    }
}
