/*
 * Builds MarkerManagerImpl, bound as DataModule's MarkerManager, from the JustificationUpdater
 * single, which DataModule fills with UnitOfWorkFactory's VisitToMarkerInfoUseCase.
 */
package app.di4

import app.visit.map.MarkerManagerImpl
import app.visit4.JustificationUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PrimaryRepositoryFactory : Function2<Scope, ParametersHolder, MarkerManagerImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): MarkerManagerImpl = MarkerManagerImpl(
        scope.get<JustificationUpdater>(),
    )
}
