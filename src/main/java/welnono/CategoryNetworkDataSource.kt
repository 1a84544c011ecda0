/*
 * Fetches categories by running FetchCategoriesContinuation inside the inherited getResponse
 * wrapper.
 */
package welnono

import api.SupportApi
import app.network3.BaseNetworkDataSource

class CategoryNetworkDataSource(
    val api: SupportApi
) : BaseNetworkDataSource() {

    suspend fun fetchCategories() = getResponse { FetchCategoriesContinuation(this)() }
}
