/*
 * Pairs a sub-task id with its list of answer strings.
 */
package app.survey

data class SubTaskAnswerDto(
    val subTaskId: String,
    val answers: List<String>
)
