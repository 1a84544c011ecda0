/*
 * Holds a minimal task answer: the task, its visit and execution date.
 */
package app.survey.task

data class SimpleTaskAnswerModel(
    val taskId: String,
    val visitId: String,
    val executedDate: String,
)
