package app.di4

import app.koin.parameter.ParametersHolder
import app.koin.scope.Scope
import com.priratra.ontap.visit.sync.SyncEndRouteRepository

/**
 * endRouteDataSources resolves as one object by its type; parameters are ignored.
 */
internal object SyncEndRouteRepositoryProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return SyncEndRouteRepository(
            endRouteDataSources = scope.get(),
        )
    }
}
