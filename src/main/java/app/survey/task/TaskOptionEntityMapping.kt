package app.survey.task

import app.task.entity.RelatedSurveyQuestionEntity
import app.task.entity.TaskOptionEntity

/**
 * The options as stored with a survey question; the checked flag is not stored.
 */
fun List<TaskOptionModel>.toTaskOptionEntities(): List<TaskOptionEntity> = map {
    TaskOptionEntity(it.id, it.value, it.jumpPosition, it.relatedSubTask?.toEntity())
}

fun RelatedSurveyQuestionModel.toEntity() = RelatedSurveyQuestionEntity(
    id,
    title,
    isRequired,
    responseType.type,
    options?.toTaskOptionEntities(),
    optionId
)
