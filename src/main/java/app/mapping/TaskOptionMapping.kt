package app.mapping

import app.survey.task.AnswerType
import app.survey.task.RelatedSurveyQuestionModel
import app.survey.task.TaskOptionModel
import app.task.entity.RelatedSurveyQuestionEntity
import app.task.entity.TaskOptionEntity

/**
 * The stored options of a survey question as models, the reverse of toTaskOptionEntities; the
 * checked flag, which is not stored, starts unset.
 */
fun List<TaskOptionEntity>.mapToItems(): List<TaskOptionModel> = map {
    TaskOptionModel(it.id, it.value, relatedSubTask = it.relatedSubTask?.toModel(), jumpPosition = it.jumpPosition)
}

fun RelatedSurveyQuestionEntity.toModel() = RelatedSurveyQuestionModel(
    id, title, isRequired, AnswerType.get(responseType), options?.mapToItems(), optionId
)
