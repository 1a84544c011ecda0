/*
 * Fetches the product categories for a user and place from the catalog API and maps each returned
 * item to a model inside a Result.
 */
package app.remote

import app.api2.CatalogApi
import app.cart.dto.toModel
import app.cart.model.ProductCategoryModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class ProductCategoryRemoteDatasource(
    private val client: CatalogApi
) : ServiceRemoteDatasource {

    override suspend fun getCategoriesByAccountId(
        userId: String,
        placeId: String
    ): Result<List<ProductCategoryModel>> {
        return try {
            // placeId is sent as beesAccountId and userId as accountId.
            val serviceList = client.fetchCategories(
                beesAccountId = placeId,
                accountId = userId
            ).map { it.toModel() }
            Result.success(serviceList)
        } catch (exception: HttpException) {
            Result.failure(exception)
        } catch (exception: ConnectException) {
            Result.failure(exception)
        } catch (exception: SocketTimeoutException) {
            Result.failure(exception)
        } catch (exception: UnknownHostException) {
            Result.failure(exception)
        }
    }
}
