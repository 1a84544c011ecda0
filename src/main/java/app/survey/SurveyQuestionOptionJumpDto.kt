/*
 * Holds a mutable position; changing it also changes equals and hashCode results.
 */
package app.survey

data class SurveyQuestionOptionJumpDto(
    var position: Int
)
