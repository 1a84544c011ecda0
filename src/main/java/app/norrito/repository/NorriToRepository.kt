package app.norrito.repository

import app.vendors.VendorApi

/** The vendors of the signed-in account and store. */
class NorriToRepository(val api: VendorApi) {

    suspend fun fetchVendors(accountId: String, storeId: String) = api.fetchVendors(accountId, storeId)
}
