/*
 * Pairs a survey question with its chosen option answers.
 */
package app.survey.task

data class SurveyQuestionOptionAnswerModel(
    var surveyQuestionModel: SurveyQuestionModel,
    var options: List<OptionModel>
)
