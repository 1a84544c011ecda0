/*
 * Declares the catalog read endpoints as Retrofit suspend calls: item search, categories,
 * promotions, a category's items and combos. Each paged call takes a nullable page, and Retrofit
 * leaves a null query value out of the URL. Path placeholder names differ between methods
 * ({beesAccountId} against {account_id}), so any new @Path name must match its own URL template.
 * Every call also sends the vendorAccountId header.
 */
package app.api2

import app.cart.dto.ComboDto2
import app.cart.dto.ItemDto
import app.cart.dto.PaginationResult
import app.cart.dto.ProductCategoryDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

// Interfaz de acceso para recursos del catalogo.
interface CatalogApi {

    // Busca productos en el catálogo.
    @GET("api/bees-force-order-taking-bff/v1/accounts/{beesAccountId}/itemSearch")
    suspend fun searchItems(
        @Path("beesAccountId") beesAccountId: String,
        @Header("vendorAccountId") accountId: String,
        @Query("page") page: Int?,
        @Query("categoryId") categoryId: String,
        @Query("query") userInput: String
    ): PaginationResult<ItemDto>

    // Obtiene las categorías de producto existentes.
    @GET("api/bees-force-order-taking-bff/v1/accounts/{beesAccountId}/categories")
    suspend fun fetchCategories(
        @Path("beesAccountId") beesAccountId: String,
        @Header("vendorAccountId") accountId: String
    ): List<ProductCategoryDto>

    /**
     * Returns the same paged ItemDto shape as searchItems, so promotion results can be handled
     * like search results.
     */
    @GET("api/bees-force-order-taking-bff/v1/accounts/{account_id}/promotions")
    suspend fun fetchPromotions(
        @Path("account_id") beesAccountId: String,
        @Header("vendorAccountId") accountId: String,
        @Query("page") page: Int?
    ): PaginationResult<ItemDto>

    // Obtiene los items disponibles de una categoría específica.
    @GET("api/bees-force-order-taking-bff/v1/accounts/{account_id}/categories/{category_id}/items")
    suspend fun fetchCategoryItems(
        @Path("account_id") beesAccountId: String,
        @Header("vendorAccountId") accountId: String,
        @Path("category_id") categoryId: String,
        @Query("page") page: Int?
    ): PaginationResult<ItemDto>

    /**
     * Unlike the other paged calls, this returns pages of ComboDto2 rather than ItemDto.
     */
    @GET("api/bees-force-order-taking-bff/v1/accounts/{account_id}/combos")
    suspend fun fetchCombos(
        @Path("account_id") beesAccountId: String,
        @Header("vendorAccountId") accountId: String,
        @Query("page") page: Int?
    ): PaginationResult<ComboDto2>
}
