package welnono

import api.WelnoNoApi
import app.network3.BaseNetworkDataSource

/**
 * Typed holder so V2 continuations accept only a WelnoNoApi-backed source.
 */
class CategoryNetworkDataSourceV2(
    val api: WelnoNoApi
) : BaseNetworkDataSource() {

    suspend fun fetchCategories(intentName: String, countryIso: String) =
        getResponse { FetchCategoriesV2Continuation(this, intentName, countryIso)() }
}
