package app.di12

import app.apiholder.ApiHolder
import welnono.SubCategoryNetworkDataSourceV2

/**
 * Same API as WelnoNoContentTypeApiProvider, wrapped as the sub-category V2 source.
 */
object WelnoNoContentTypeServiceProvider: () -> Any {

    override operator fun invoke(): Any {
        return SubCategoryNetworkDataSourceV2(api = ApiHolder.welnoNoContentTypeApi)
    }

}
