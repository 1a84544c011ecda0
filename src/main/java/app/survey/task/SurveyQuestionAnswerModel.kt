/*
 * Holds one subtask's answers as a list of strings, with mutable fields.
 */
package app.survey.task

data class SurveyQuestionAnswerModel(
    var subTaskId: String,
    var accountId: String,
    var answer: List<String>,
    var taskId: String,
)
