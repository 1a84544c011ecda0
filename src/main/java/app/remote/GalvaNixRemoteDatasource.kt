package app.remote

import app.cart.model.ItemModel
import app.cart.model.OrderItem
import app.cart.model.PaginationResult

/**
 * Declares paged suspend reads for an account by vendor and account id, each returning a
 * PaginationResult inside a Result.
 */
interface GalvaNixRemoteDatasource {
    /**
     * Settings and price-list pages may hold null items, unlike the order and stock pages, so
     * callers must handle nulls.
     */
    suspend fun getAccountSettings(vendorId: String, accountId: String, page: Int?): Result<PaginationResult<OrderItem?>>
    suspend fun getAccountPriceList(
        vendorId: String, accountId: String, page: Int?, priceListId: String, customerId: String
    ): Result<PaginationResult<ItemModel?>>

    suspend fun getAccountOrders(vendorId: String, accountId: String, page: Int?): Result<PaginationResult<ItemModel>>
    suspend fun getAccountStock(vendorId: String, accountId: String, productId: String, page: Int?): Result<PaginationResult<ItemModel>>
}
