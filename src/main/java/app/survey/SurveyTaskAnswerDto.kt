/*
 * Holds one task's subtask answers, action and executed date as strings.
 */
package app.survey

data class SurveyTaskAnswerDto(val taskId : String, val executedDate : String, val subTaskAnswers : List<SubTaskAnswerDto>, val taskAction : String)
