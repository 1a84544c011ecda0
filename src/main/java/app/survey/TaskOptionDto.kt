/*
 * One option value, optionally tied to a related subtask and jump.
 */
package app.survey

data class TaskOptionDto(val value: String, val relatedSubTask : RelatedSurveyQuestionDto?, val jump : SurveyQuestionOptionJumpDto?)
