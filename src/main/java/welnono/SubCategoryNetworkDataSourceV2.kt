package welnono

import api.WelnoNoApi
import app.network3.BaseNetworkDataSource

/**
 * WelnoNoApi holder that the V2 subcategory continuation uses.
 */
class SubCategoryNetworkDataSourceV2(
    val api: WelnoNoApi
) : BaseNetworkDataSource()
