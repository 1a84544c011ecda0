package app.di12

import app.apiholder.ApiHolder
import welnono.CategoryNetworkDataSourceV2

/**
 * Builds a CategoryNetworkDataSourceV2 over ApiHolder.welnoNoContentTypeApi per call.
 */
object WelnoNoContentTypeApiProvider: () -> Any {

    override operator fun invoke(): Any {
        return CategoryNetworkDataSourceV2(api = ApiHolder.welnoNoContentTypeApi)
    }

}
