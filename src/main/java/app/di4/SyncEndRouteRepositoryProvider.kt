/*
 * Builds a SyncEndRouteRepository around one end-route repository resolved from the scope by type;
 * the passed parameters are ignored.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.priratra.ontap.visit.sync.SyncEndRouteRepository

internal object SyncEndRouteRepositoryProvider : Function2<Scope, ParametersHolder, SyncEndRouteRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncEndRouteRepository {
        return SyncEndRouteRepository(
            endRouteRepository = scope.get(),
        )
    }
}
