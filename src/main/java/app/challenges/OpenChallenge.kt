/*
 * Holds one open challenge with its status and both dates still as raw strings, converted later by
 * the mapper.
 */
package app.challenges

data class OpenChallenge(
    val title: String,
    val points: Int,
    val status: String,
    val startDate: String,
    val endDate: String
) {
    override fun toString(): String = "OpenChallengesDto(title=$title, points=$points, status=$status, startDate=$startDate, endDate=$endDate)"
}
