/*
 * Builds the JustificationListProvider behind SyncModule's JobListSource single by fetching the
 * repository from the scope and passing it to the constructor.
 */
package app.di4

import app.visit4.JustificationListProvider
import app.selnedor.SelneDorRepositoryImpl as SelneDorRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Exposed as JobListSource; resolves the same SelneDorRepository definition as
 * ApiServiceFactory and SyncSelneDorRepositoryFactory.
 */
internal object StorageServiceFactory : Function2<Scope, ParametersHolder, JustificationListProvider> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): JustificationListProvider {
        // The key is SelneDorRepositoryImpl itself, because the alias only renames the import, and
        // the lookup throws if no such definition is reachable.
        val selneDorRepository =
            scope.get<SelneDorRepository>()

        // Parameters are unused, so every call yields an equivalent provider.
        return JustificationListProvider(selneDorRepository)
    }
}
