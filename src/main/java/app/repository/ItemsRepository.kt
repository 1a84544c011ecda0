/*
 * Declares paged catalog reads, each returning a Result of PaginationResult; page is nullable.
 */
package app.repository

import app.cart.model.ItemModel
import app.cart.model.OrderItem
import app.cart.model.PaginationResult

/**
 * The account's catalog, page by page: combos, search results, promotions and a category's items.
 */
interface ItemsRepository {
    suspend fun getCombosByAccountId(token: String, accountId: String, page: Int?): Result<PaginationResult<OrderItem>>

    /**
     * categoryId and beesAccountId are taken alongside the query to narrow the search.
     */
    suspend fun searchByQueryAndBeesAccountId(token: String, query: String, page: Int?, categoryId: String, beesAccountId: String): Result<PaginationResult<ItemModel>>

    /**
     * Unlike the combo and search methods, this method and the next take accountId before the
     * token, so callers must mind the argument order.
     */
    suspend fun getPromotionsByAccountId(accountId: String, accessToken: String, page: Int?): Result<PaginationResult<ItemModel>>

    suspend fun getItemsByCategoryAndAccountId(accountId: String, accessToken: String, categoryId: String, page: Int?): Result<PaginationResult<ItemModel>>
}
