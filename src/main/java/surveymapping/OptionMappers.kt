@file:JvmName("OptionMappers")

package surveymapping

import app.survey.RelatedSurveyQuestionDto
import app.survey.TaskOptionDto
import app.survey.task.AnswerType
import app.survey.task.RelatedSurveyQuestionModel
import app.survey.task.TaskOptionModel

/** A survey question's options as the task service sends them; an option's value is its id. */
fun toModels(options: List<TaskOptionDto>): List<TaskOptionModel> = options.map { option ->
    TaskOptionModel(
        option.value,
        option.value,
        relatedSubTask = option.relatedSubTask?.let { toModel(it, option.value) },
        jumpPosition = option.jump?.position
    )
}

/** The subtask an option opens, under the id of that option. */
fun toModel(related: RelatedSurveyQuestionDto, optionId: String) = RelatedSurveyQuestionModel(
    related.id,
    related.title,
    related.isRequired,
    AnswerType.get(related.responseType),
    related.options?.let { toModels(it) },
    optionId
)
