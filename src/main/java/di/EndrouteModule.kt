@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import com.priratra.ontap.datasource.endroute.dao.EndRouteDao
import endroute.EndRouteDataSources
import endroute.datasource.EndRouteLocalDatasource
import endroute.datasource.EndRouteRemoteDatasource
import visits.justification.JustificationApi
import org.koin.core.definition.Kind as c_2
import org.koin.core.registry.ScopeRegistry as b_2
import org.koin.core.scope.Scope as i_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import rx.factory.ObservableBuilder

internal object EndrouteModule {
    internal fun invoke(module: Module) {
        // Bound under the concrete class, not an interface, so lookups must name
        // EndRouteLocalDatasource itself.
        val endrouteDaoDefinition: ((i_2, ParametersHolder) -> EndRouteLocalDatasource) = { scope, params ->
            EndRouteLocalDatasource(scope.get<EndRouteDao>())
        }
        val endrouteLocalFactory = ObservableBuilder.create(BeanDefinition(b_2.rootScopeQualifier, EndRouteLocalDatasource::class, null, endrouteDaoDefinition, c_2.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module._createdAtStart) {
            module.eagerInstances.add(endrouteLocalFactory)
        }

        // The remote source is built from JustificationApi and, like the local one, is bound by
        // its concrete class.
        val endrouteMapperDefinition: ((i_2, ParametersHolder) -> EndRouteRemoteDatasource) = { scope, params  ->
            EndRouteRemoteDatasource(scope.get<JustificationApi>())
        }
        val endrouteRemoteFactory = ObservableBuilder.create(BeanDefinition(b_2.rootScopeQualifier, EndRouteRemoteDatasource::class, null, endrouteMapperDefinition, c_2.Singleton), module)
        if (module._createdAtStart) {
            module.eagerInstances.add(endrouteRemoteFactory)
        }

        // Takes local first, then remote, both looked up by the concrete classes registered above;
        // asking for an interface would not match these bindings.
        val endrouteUseCaseDefinition: ((i_2, ParametersHolder) -> EndRouteDataSources) = { scope, params ->
            EndRouteDataSources(scope.get<EndRouteLocalDatasource>(), scope.get<EndRouteRemoteDatasource>())
        }
        val endrouteDataSourcesFactory = ObservableBuilder.create(BeanDefinition(b_2.rootScopeQualifier, EndRouteDataSources::class, null, endrouteUseCaseDefinition, c_2.Singleton), module)
        // Same queueing rule as the other singletons in this module.
        if (module._createdAtStart) {
            module.eagerInstances.add(endrouteDataSourcesFactory)
        }
    }
}
