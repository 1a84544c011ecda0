/*
 * One answer choice, whose relatedSubTask may nest a follow-up question with its own options.
 */
package app.task.entity

data class TaskOptionEntity(
    val id: String,
    val value: String,
    val jumpPosition: Int?,
    val relatedSubTask: RelatedSurveyQuestionEntity?,
)
