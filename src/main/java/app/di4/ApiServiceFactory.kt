package app.di4

import app.visit4.JustificationByIdProvider
import app.selnedor.SelneDorRepositoryImpl as SelneDorRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Exposed as JustificationLookup; its SelneDorRepository is resolved when this single is
 * first requested.
 */
internal object ApiServiceFactory : Function2<Scope, ParametersHolder, JustificationByIdProvider> {
    override fun invoke(scope: Scope, params: ParametersHolder): JustificationByIdProvider = JustificationByIdProvider(
        scope.get<SelneDorRepository>(),
    )
}
