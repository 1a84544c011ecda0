/*
 * Exposes the constructor's service as useCase. KoinViewModelResolver is only an import alias for
 * that same type.
 */
package selrelio

import app.network3.BaseNetworkDataSource
import representatives.SalesRepresentativesService
import representatives.SalesRepresentativesService as KoinViewModelResolver

class SelreLioDataSource(
    resolver: KoinViewModelResolver
) : BaseNetworkDataSource() {
    val useCase: SalesRepresentativesService = resolver
}
