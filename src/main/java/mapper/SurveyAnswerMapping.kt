/*
 * Extension forms of SurveyAnswerMapper's two conversions between survey answer model and entity.
 */
package mapper

import answermapper.SurveyAnswerMapper
import app.survey.task.SurveyQuestionAnswerModel
import app.task.entity.SurveyQuestionAnswerEntity

fun SurveyQuestionAnswerModel.toEntity() = SurveyAnswerMapper.toEntity(this)

fun SurveyQuestionAnswerEntity.toModel() = SurveyAnswerMapper.toModel(this)
