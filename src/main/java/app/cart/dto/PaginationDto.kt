/*
 * Holds paging metadata in which every field is nullable, so any of them may be absent.
 */
package app.cart.dto

data class PaginationDto(
    val page: Int?,
    val size: Int?,
    val totalElements: Int?,
    val totalPages: Int?,
    val hasNext: Boolean?
)
