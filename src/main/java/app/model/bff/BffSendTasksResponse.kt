/*
 * Holds one TaskAnswerModel outcome for each of the three non-photo answer lists.
 */
package app.model.bff

data class BffSendTasksResponse(
    val simpleTaskAnswers: TaskAnswerModel,
    val surveyTaskAnswers: TaskAnswerModel,
    val taskJustifications: TaskAnswerModel
)
