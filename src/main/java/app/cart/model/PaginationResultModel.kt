package app.cart.model

/**
 * pagination is nullable, so a result may hold items with no paging info.
 */
data class PaginationResultModel<T>(
    val items: List<T>,
    val pagination: PaginationModel?
)
