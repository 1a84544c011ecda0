/*
 * Supplies a new SubCategoryNetworkDataSource over the same ApiHolder.formsInterface API on each
 * call.
 */
package app.di12

import app.apiholder.ApiHolder
import welnono.SubCategoryNetworkDataSource

object FormsInterfaceServiceProvider: () -> Any {

    override operator fun invoke(): Any {
        return SubCategoryNetworkDataSource(api = ApiHolder.formsInterface)
    }

}
