/*
 * Wraps the current ApiHolder.formsInterface in a new FieldNetworkDataSource each time it is
 * invoked.
 */
package app.di12

import welnono.FieldNetworkDataSource
import app.apiholder.ApiHolder

object FieldNetworkDataSourceFactory : Function0<FieldNetworkDataSource> {
    override fun invoke(): FieldNetworkDataSource = FieldNetworkDataSource(ApiHolder.formsInterface)
}
