/*
 * Builds a SyncVisitRepository from a visit repository, a route-imported analytics use case and a
 * flags-imported event manager, each resolved by type.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.priratra.ontap.visit.sync.SyncVisitRepository

internal object SyncVisitRepositoryProvider : Function2<Scope, ParametersHolder, SyncVisitRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SyncVisitRepository {
        return SyncVisitRepository(
            visitRepository = scope.get(),
            sendRouteImportedAnalyticsUseCase = scope.get(),
            flagsImportedEventManager = scope.get(),
        )
    }
}
