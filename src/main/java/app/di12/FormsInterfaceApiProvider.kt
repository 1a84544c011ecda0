/*
 * Supplies a new CategoryNetworkDataSource over ApiHolder.formsInterface on every invocation.
 */
package app.di12

import app.apiholder.ApiHolder
import welnono.CategoryNetworkDataSource

object FormsInterfaceApiProvider: () -> Any {

    override operator fun invoke(): Any {
        return CategoryNetworkDataSource(api = ApiHolder.formsInterface)
    }

}
