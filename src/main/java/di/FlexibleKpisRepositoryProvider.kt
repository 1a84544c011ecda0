/*
 * Wires FlexibleKpisRepositoryImpl to one remote and one local flexible-KPI source, both resolved
 * by interface type from the Koin scope, and returns it as FlexibleKpisRepository.
 */
package di

import kpi.repository.FlexibleKpisRepository
import kpi.repository.FlexibleKpisRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import midalin.flexible.FlexibleKpisLocalSource
import midalin.flexible.FlexibleKpisRemoteSource

internal object FlexibleKpisRepositoryProvider : Function2<Scope, ParametersHolder, FlexibleKpisRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FlexibleKpisRepository {
        // Any registered implementation of either interface is accepted, and a missing one makes
        // scope.get() throw.
        val remoteDatasource: FlexibleKpisRemoteSource = scope.get()
        val localDatasource: FlexibleKpisLocalSource = scope.get()

        return FlexibleKpisRepositoryImpl(
            flexibleKpisRemoteDatasource = remoteDatasource,
            flexibleKpisLocalDatasource = localDatasource
        )
    }
}
