/*
 * Survey question fields; only options may be null, the others are required.
 */
package app.survey

data class SurveyQuestionDto(
    val id: String,
    val title: String,
    val isRequired: Boolean,
    val responseType: String,
    val options: List<TaskOptionDto>?
)
