/*
 * Immutable task record tied to an account and a visit, with dates and status kept as strings;
 * nullable fields, including subtask questions and photo recognition entries, may be absent.
 */
package app.survey

import imagerecognition.PhotoSubtaskDto

data class TaskDto(
    val id: String,
    val accountId : String,
    val visitId : String,
    val name : String,
    val startDate : String,
    val endDate : String,
    val taskType : String,
    val category : String,
    val taskTemplateId : String?,
    val subTasks : List<SurveyQuestionDto>?,
    val irTaskConfigId : String?,
    val taskStatus : String?,
    val order : Int?,
    val coins : Int?,
    val justification : String?,
    val executedDate : String?,
    val photosRecognition : List<PhotoSubtaskDto>?,
    val subType : String?,
    val updatedAt : String?
)
