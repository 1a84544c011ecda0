/*
 * Holds the SupportApi that FetchSubCategoriesContinuation reads, and adds no methods.
 */
package welnono

import api.SupportApi
import app.network3.BaseNetworkDataSource

class SubCategoryNetworkDataSource(
    val api: SupportApi
) : BaseNetworkDataSource()
