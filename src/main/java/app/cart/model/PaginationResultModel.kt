/*
 * A generic page of items; pagination is nullable when no page data comes back.
 */
package app.cart.model

data class PaginationResult<T>(
    val items: List<T>,
    val pagination: PaginationModel?
)

typealias PaginationResultModel<T> = PaginationResult<T>
