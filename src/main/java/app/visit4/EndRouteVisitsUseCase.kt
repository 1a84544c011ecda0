/*
 * Returns the result of getAll on the end-route local datasource as a suspending call.
 */
package app.visit4

import endroute.EndRouteDataSources

class EndRouteVisitsUseCase(private val endRouteRepository: EndRouteDataSources) : RouteItemsSource{

    override suspend operator fun invoke() = endRouteRepository.localDatasource.getAll()

}
