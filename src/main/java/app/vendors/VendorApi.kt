/*
 * Declares the Retrofit endpoint that fetches the vendors for one account and store.
 */
package app.vendors

import com.dranero.android.crs.model.norrito.Vendors

import retrofit2.http.GET
import retrofit2.http.Query

interface VendorApi {

    /**
     * A GET to the relative path "vendors", with both ids sent as query parameters and the
     * response body read as Vendors.
     */
    @GET(value = "vendors")
    suspend fun fetchVendors(
        @Query("accountId") accountId: String,
        @Query("storeId") storeId: String
    ): Vendors
}
