package welnono

import api.WelnoNoApi
import app.network3.BaseNetworkDataSource

/**
 * Typed holder so V2 continuations accept only a WelnoNoApi-backed source.
 */
class CategoryNetworkDataSourceV2(
    val api: WelnoNoApi
) : BaseNetworkDataSource()
