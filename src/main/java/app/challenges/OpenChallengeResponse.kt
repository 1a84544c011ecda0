/*
 * Wraps one page of open challenges with its pagination; either part may be null.
 */
package app.challenges

data class OpenChallengeResponse(
    val content: List<OpenChallenge>?,
    val pagination: OpenChallengeResponsePagination?
) {
    override fun toString(): String = "OpenChallengeResponseDto(content=$content, pagination=$pagination)"
}
