/*
 * Sorts tasks by ascending order; compareValues puts null orders first.
 */
package task.usecases

import app.survey.task.TaskModel

internal class ByOrderComparator : Comparator<TaskModel> {
  override fun compare(
      first: TaskModel,
      second: TaskModel,
  ): Int = compareValues(first.order, second.order)
}
