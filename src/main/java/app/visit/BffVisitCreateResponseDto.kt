/*
 * Holds one create-visit result, tied to its request by requestId.
 */
package app.visit

data class BffVisitCreateResponseDto(
    val requestId: Int,
    val id: String?,
    val visitId: String?,
    val errorMessage: String?
)
