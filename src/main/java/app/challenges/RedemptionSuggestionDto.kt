/*
 * Holds one redemption suggestion as a title plus an integer futurePoints value.
 */
package app.challenges

data class RedemptionSuggestionDto(
    val title: String,
    val futurePoints: Int
)
