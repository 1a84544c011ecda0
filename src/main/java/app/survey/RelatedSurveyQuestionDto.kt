/*
 * Same fields as SurveyQuestionDto; only options may be null.
 */
package app.survey

data class RelatedSurveyQuestionDto(
    val id: String,
    val title: String,
    val isRequired: Boolean,
    val responseType: String,
    val options: List<TaskOptionDto>?
)
