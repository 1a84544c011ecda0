/*
 * Groups a visit's answers to each subtask of one survey task.
 */
package app.survey.task

data class SurveyAnswerModel(
    val taskId: String,
    val visitId: String,
    val executedDate: String,
    val subTaskAnswers: List<SurveyQuestionAnswerModel>
)
