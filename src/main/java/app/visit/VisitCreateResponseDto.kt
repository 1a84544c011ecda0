/*
 * Pairs a record id with a visit id in one immutable value.
 */
package app.visit

data class VisitCreateResponseDto(
    val id: String,
    val visitId: String
)
