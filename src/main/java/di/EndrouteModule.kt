package di

import com.priratra.ontap.datasource.endroute.dao.EndRouteDao
import endroute.EndRouteDataSources
import endroute.datasource.EndRouteLocalDatasource
import endroute.datasource.EndRouteRemoteDatasource
import visits.justification.JustificationApi
import im0.c_2
import pm0.b_2
import qm0.i_2

internal object EndrouteModule {
    internal fun invoke(module: mm0.a_2) {
        // Bound under the concrete class, not an interface, so lookups must name
        // EndRouteLocalDatasource itself.
        val endrouteDaoDefinition: ((i_2, nm0.a_2) -> EndRouteLocalDatasource) = { scope, params ->
            EndRouteLocalDatasource(scope.a(null, EndRouteDao::class, null))
        }
        val endrouteLocalFactory = h6.a_2.a(im0.a_2(b_2.e, EndRouteLocalDatasource::class, null, endrouteDaoDefinition, c_2.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module.a) {
            module.c.add(endrouteLocalFactory)
        }

        // The remote source is built from JustificationApi and, like the local one, is bound by
        // its concrete class.
        val endrouteMapperDefinition: ((i_2, nm0.a_2) -> EndRouteRemoteDatasource) = { scope, params  ->
            EndRouteRemoteDatasource(scope.a(null, JustificationApi::class, null))
        }
        val endrouteRemoteFactory = h6.a_2.a(im0.a_2(b_2.e, EndRouteRemoteDatasource::class, null, endrouteMapperDefinition, c_2.Singleton), module)
        if (module.a) {
            module.c.add(endrouteRemoteFactory)
        }

        // Takes local first, then remote, both looked up by the concrete classes registered above;
        // asking for an interface would not match these bindings.
        val endrouteUseCaseDefinition: ((i_2, nm0.a_2) -> EndRouteDataSources) = { scope, params ->
            EndRouteDataSources(scope.a(null, EndRouteLocalDatasource::class, null), scope.a(null, EndRouteRemoteDatasource::class, null))
        }
        val endrouteDataSourcesFactory = h6.a_2.a(im0.a_2(b_2.e, EndRouteDataSources::class, null, endrouteUseCaseDefinition, c_2.Singleton), module)
        // Same queueing rule as the other singletons in this module.
        if (module.a) {
            module.c.add(endrouteDataSourcesFactory)
        }
    }
}
