/*
 * Paging position and totals of an open-challenges response, with explicit toString.
 */
package app.challenges

data class OpenChallengeResponsePagination(
    val page: Int,
    val pageSize: Int,
    val totalElements: Int,
    val totalPages: Int
) {
    /**
     * Prints the same format a generated data class toString would.
     */
    override fun toString(): String = "OpenChallengeResponsePagination(page=$page, pageSize=$pageSize, totalElements=$totalElements, totalPages=$totalPages)"
}
