/*
 * Holds a finished challenge's title, earned points and unparsed date string.
 */
package app.challenges

data class CompletedChallenge(
    val title: String,
    val earnedPoints: Int,
    val date: String
) {
    override fun toString(): String = "CompletedChallengeDto(title=$title, earnedPoints=$earnedPoints, date=$date)"
}
