/*
 * Groups the end-route local and remote datasources. They are exposed only through the FeedCache
 * and FeedReader types they are assigned to.
 */
package endroute

import endroute.datasource.EndRouteLocalDatasource
import endroute.datasource.EndRouteRemoteDatasource
import app.evsato.FeedCache
import app.evsato.FeedReader

class EndRouteDataSources(
    endRouteLocalDatasource: EndRouteLocalDatasource,
    endRouteRemoteDatasource: EndRouteRemoteDatasource
){

    val localDatasource: FeedCache = endRouteLocalDatasource
    val remoteDatasource: FeedReader = endRouteRemoteDatasource
}
