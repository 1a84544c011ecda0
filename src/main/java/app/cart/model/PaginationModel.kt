/*
 * Paging details in which every field is nullable, so any may be absent.
 */
package app.cart.model

data class PaginationModel(
    val page: Int?,
    val size: Int?,
    val totalElements: Int?,
    val totalPages: Int?,
    val hasNext: Boolean?
)
