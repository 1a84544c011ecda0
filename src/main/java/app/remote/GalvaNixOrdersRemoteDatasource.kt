/*
 * Sends an order request to the order API and wraps the outcome in a Result, and also issues a
 * delete call for a given order. For HTTP errors it tries to pull a readable message out of the
 * error body with Gson before failing. Coroutine cancellation is rethrown, not turned into a
 * failure.
 */
package app.remote

import app.api2.OrderApi
import app.cart.dto.PlaceOrderResponseDto
import app.cart.dto.toModel
import app.cart.model.PlaceOrderResponseModel
import app.checkout.request.PlaceOrderRequestModel
import checkout.cart.toDto
import com.priratra.ontap.common.log.Logger
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class GalvaNixOrdersRemoteDatasource(
    private val client: OrderApi
) : OrderRemoteDatasource {

    override suspend fun getOrderSummary(
        userId: String,
        placeId: String,
        request: PlaceOrderRequestModel
    ): Result<PlaceOrderResponseModel> {
        return try {
            // The device locale goes to the API as a language tag such as "en-US".
            val localeString = Locale.getDefault().toLanguageTag()
            val requestDto = request.toDto()
            val response = client.placeOrder(
                localeString,
                placeId,
                userId,
                requestDto
            )
            Result.success(response.toModel())
        } catch (exception: HttpException) {
            // The failure message is the first message of the first cart in the error body
            val errorMessage = try {
                // Any null step here (no response or no error body) leaves body null, so the parse
                // is skipped and the message ends up null.
                val body = exception.response()?.errorBody()?.string()
                val responseDto = body?.let {
                    try {
                        // The TypeToken subclass gives Gson the full target type to deserialize
                        // into.
                        Gson().fromJson<PlaceOrderResponseDto>(it, GalvaNixResponseType().type)
                    } catch (syntaxException: JsonSyntaxException) {
                        Logger.e("Syntax error on GsonHelper: $it", syntaxException.message)
                        // Rethrown after logging so the outer catch turns it into a null message.
                        throw syntaxException
                    } catch (parseException: JsonParseException) {
                        Logger.e("Parse error on GsonHelper: $it", parseException.message)
                        throw parseException
                    }
                }
                // Any missing or empty level in this chain yields null, e.g. a body whose carts
                // list is empty.
                responseDto
                    ?.carts
                    ?.firstOrNull()
                    ?.messages
                    ?.firstOrNull()
                    ?.text
            } catch (serializationException: Exception) {
                Logger.e(
                    "GalvaNixOrdersRemoteDatasource",
                    serializationException.message,
                    serializationException.cause,
                )
                // A null here becomes an Exception with a null message below.
                null
            }

            Result.failure(Exception(errorMessage))
        } catch (exception: CancellationException) {
            throw exception
        }catch (exception: Exception) {
            // Any other error, such as a network failure, is returned unchanged as the failure.
            Result.failure(exception)
        }
    }

    override suspend fun getOrderStatus(
        userId: String,
        placeId: String,
        orderId: String,
    ): Result<Any> {
        // Only these four exception types become failures; anything else, including cancellation,
        // propagates to the caller.
        return try {
            client.deleteOrder(
                userId,
                placeId,
                orderId
            )
            // Success carries Unit, since the delete call's return value is not used.
            Result.success(Unit)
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

    /**
     * Private TypeToken subclass used only for the Gson parse above.
     */
    private class GalvaNixResponseType : TypeToken<PlaceOrderResponseDto>()
}
