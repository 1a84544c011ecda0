package app.vendors

import com.dranero.android.crs.model.norrito.Vendors

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface VendorApi {

    /**
     * Returns the vendors for a single account and store.
     */
    @f_2(value = "vendors")
    suspend fun fetchVendors(
        @t_2("accountId") accountId: String,
        @t_2("storeId") storeId: String
    ): Vendors
}
