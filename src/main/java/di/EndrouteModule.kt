/*
 * Registers EndRoute data access as three root-scope singletons: a local datasource over
 * EndRouteDao, a remote datasource over JustificationApi, and EndRouteDataSources holding both.
 * Each binding uses the constructed class itself as the bound type, so callers must ask for
 * EndRouteLocalDatasource, EndRouteRemoteDatasource or EndRouteDataSources exactly. Every factory
 * from ObservableBuilder.create is queued for eager creation only when the module's
 * _createdAtStart flag is set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package di

import com.priratra.ontap.datasource.endroute.dao.EndRouteDao
import endroute.EndRouteDataSources
import endroute.datasource.EndRouteLocalDatasource
import endroute.datasource.EndRouteRemoteDatasource
import visits.justification.JustificationApi
import org.koin.core.definition.Kind
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import rx.factory.ObservableBuilder

internal object EndrouteModule {
    internal fun invoke(module: Module) {
        val endrouteDaoDefinition: ((Scope, ParametersHolder) -> EndRouteLocalDatasource) = { scope, params ->
            EndRouteLocalDatasource(scope.get<EndRouteDao>())
        }
        val endrouteLocalFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, EndRouteLocalDatasource::class, null, endrouteDaoDefinition, Kind.Singleton), module)
        // Modules created at start also queue their singletons for eager creation
        if (module._createdAtStart) {
            module.eagerInstances.add(endrouteLocalFactory)
        }

        val endrouteMapperDefinition: ((Scope, ParametersHolder) -> EndRouteRemoteDatasource) = { scope, params  ->
            EndRouteRemoteDatasource(scope.get<JustificationApi>())
        }
        // The remote datasource is built from JustificationApi, taken from the visits package.
        // Resolving it needs a JustificationApi binding in the root scope, which this module does
        // not declare.
        val endrouteRemoteFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, EndRouteRemoteDatasource::class, null, endrouteMapperDefinition, Kind.Singleton), module)
        if (module._createdAtStart) {
            module.eagerInstances.add(endrouteRemoteFactory)
        }

        // EndRouteDataSources takes the local datasource first and the remote one second. Both are
        // fetched by the concrete classes bound just above, so it shares their singleton
        // instances.
        val endrouteUseCaseDefinition: ((Scope, ParametersHolder) -> EndRouteDataSources) = { scope, params ->
            EndRouteDataSources(scope.get<EndRouteLocalDatasource>(), scope.get<EndRouteRemoteDatasource>())
        }
        val endrouteDataSourcesFactory = ObservableBuilder.create(BeanDefinition(ScopeRegistry.rootScopeQualifier, EndRouteDataSources::class, null, endrouteUseCaseDefinition, Kind.Singleton), module)
        if (module._createdAtStart) {
            module.eagerInstances.add(endrouteDataSourcesFactory)
        }
    }
}
