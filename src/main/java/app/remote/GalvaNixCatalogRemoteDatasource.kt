/*
 * Each override calls one CatalogApi endpoint, maps its response to combo or item models, and runs
 * inside the shared call wrapper. That wrapper turns HTTP, connection, timeout and unknown-host
 * exceptions into a failed Result and lets every other exception through. The method names are
 * paired with endpoints as follows: getAccountSettings fetches combos, getAccountPriceList
 * searches items, getAccountOrders fetches promotions, and getAccountStock fetches a category's
 * items.
 */
package app.remote

import app.api2.CatalogApi
import app.cart.dto.toComboModel
import app.cart.dto.toItemModel
import app.cart.model.ItemModel
import app.cart.model.OrderItem
import app.cart.model.PaginationResult
import retrofit2.HttpException as ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * The account's catalog over CatalogApi: combos, item search, promotions and a category's items.
 * Network and HTTP failures come back as a failed Result.
 */
class GalvaNixCatalogRemoteDatasource(
    private val api: CatalogApi,
) : GalvaNixRemoteDatasource {

    /**
     * Combo and search results are rebuilt into a PaginationResult from the mapped items and
     * pagination, while the promotion and category results are returned as mapped.
     */
    override suspend fun getAccountSettings(vendorId: String, accountId: String, page: Int?): Result<PaginationResult<OrderItem?>> =
        call { api.fetchCombos(vendorId, accountId, page).toComboModel().let { PaginationResult(it.items, it.pagination) } }

    /**
     * priceListId and customerId are forwarded to searchItems in that order, after the page.
     */
    override suspend fun getAccountPriceList(
        vendorId: String, accountId: String, page: Int?, priceListId: String, customerId: String
    ): Result<PaginationResult<ItemModel?>> =
        call { api.searchItems(vendorId, accountId, page, priceListId, customerId).toItemModel().let { PaginationResult(it.items, it.pagination) } }

    override suspend fun getAccountOrders(vendorId: String, accountId: String, page: Int?): Result<PaginationResult<ItemModel>> =
        call { api.fetchPromotions(vendorId, accountId, page).toItemModel() }

    override suspend fun getAccountStock(vendorId: String, accountId: String, productId: String, page: Int?): Result<PaginationResult<ItemModel>> =
        call { api.fetchCategoryItems(vendorId, accountId, productId, page).toItemModel() }

    /**
     * Being inline, the block may call the suspending API functions, and the catch covers both the
     * request and the mapping.
     */
    private inline fun <T> call(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (error: ApiException) {
            Result.failure(error)
        } catch (error: ConnectException) {
            Result.failure(error)
        } catch (error: SocketTimeoutException) {
            Result.failure(error)
        } catch (error: UnknownHostException) {
            Result.failure(error)
        }
}
