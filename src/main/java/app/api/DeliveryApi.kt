/*
 * Declares two suspending Retrofit GET calls: one fetches delivery windows for a schedule ID in
 * the URL path, the other fetches accounts by ID as a query parameter.
 */
package app.api

import account.mapping.DeliveryWindowDto
import account.mapping.AccountDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DeliveryApi {

    @GET("v1/beesforce-accountsbff-service/accounts/delivery-windows/{deliveryScheduleId}")
    suspend fun getDeliveryWindows(
        @Path("deliveryScheduleId") deliveryScheduleId: String
    ): List<DeliveryWindowDto>

    /**
     * The account ID is sent as a query parameter, yet the call returns a list, so callers must
     * handle zero or several matches.
     */
    @GET("v1/beesforce-accountsbff-service/accounts")
    suspend fun getAccounts(
        @Query("accountId") accountId: String
    ): List<AccountDto>

}
