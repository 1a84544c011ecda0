/*
 * Pairs a survey question with a free-text answer value.
 */
package app.survey.task

data class SurveyQuestionTextAnswerModel(
    var surveyQuestionModel: SurveyQuestionModel,
    var value: String
)
