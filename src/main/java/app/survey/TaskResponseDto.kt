/*
 * One page of tasks, paired with its pagination details.
 */
package app.survey

data class TaskResponseDto(
    val content : List<TaskDto>,
    val pagination : TaskResponsePagination
)
