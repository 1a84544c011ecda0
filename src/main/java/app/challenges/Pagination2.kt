package app.challenges

data class Pagination2(
    val page: Int,
    val pageSize: Int,
    val totalElements: Int,
    val totalPages: Int
) {
    /**
     * The log text is labelled OpenChallengeResponsePagination rather than Pagination2.
     */
    override fun toString(): String = "OpenChallengeResponsePagination(page=$page, pageSize=$pageSize, totalElements=$totalElements, totalPages=$totalPages)"
}
