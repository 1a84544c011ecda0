/*
 * Records a task action with its execution date, both as strings.
 */
package app.survey

data class SimpleTaskAnswerDto(
    val taskId: String,
    val executedDate: String,
    val taskAction: String
)
