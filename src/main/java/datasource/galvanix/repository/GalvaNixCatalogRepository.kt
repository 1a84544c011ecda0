/*
 * Serves catalog queries for ItemsRepository by forwarding each call, with its token, ids and
 * optional page, to the remote datasource. Two methods rebuild the paged result and two return the
 * datasource result as is. No state is kept between calls.
 */
package datasource.galvanix.repository

import app.repository.ItemsRepository
import app.cart.model.ItemModel
import app.cart.model.OrderItem
import app.cart.model.PaginationResult
import app.remote.GalvaNixRemoteDatasource

class GalvaNixCatalogRepository internal constructor(
    private val remoteDatasource: GalvaNixRemoteDatasource,
) : ItemsRepository {
    /**
     * Result.map runs only on success, so a failure passes through unchanged. filterNotNull drops
     * null entries but keeps the original pagination, so [a, null, b] becomes [a, b] and a page
     * may hold fewer items than its pagination reports.
     */
    override suspend fun getCombosByAccountId(token: String, accountId: String, page: Int?): Result<PaginationResult<OrderItem>> =
        remoteDatasource.getAccountSettings(token, accountId, page).map { PaginationResult(it.items.filterNotNull(), it.pagination) }

    override suspend fun searchByQueryAndBeesAccountId(token: String, query: String, page: Int?, categoryId: String, beesAccountId: String): Result<PaginationResult<ItemModel>> =
        remoteDatasource.getAccountPriceList(token, query, page, categoryId, beesAccountId).map { PaginationResult(it.items.filterNotNull(), it.pagination) }

    /**
     * Returned as is, with no null filtering of the items.
     */
    override suspend fun getPromotionsByAccountId(token: String, accountId: String, page: Int?): Result<PaginationResult<ItemModel>> =
        remoteDatasource.getAccountOrders(token, accountId, page)

    override suspend fun getItemsByCategoryAndAccountId(token: String, accountId: String, categoryId: String, page: Int?): Result<PaginationResult<ItemModel>> =
        remoteDatasource.getAccountStock(token, accountId, categoryId, page)
}
