package welnono

import api.WelnoNoApi
import app.network3.BaseNetworkDataSource

/**
 * Backs both V2 field continuations with the WelnoNoApi passed in.
 */
class FieldNetworkDataSourceV2(
    val api: WelnoNoApi
) : BaseNetworkDataSource()
