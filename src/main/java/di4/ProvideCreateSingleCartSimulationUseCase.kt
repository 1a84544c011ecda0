/*
 * Koin definition that constructs CreateSingleCartSimulationUseCaseImpl with its one dependency
 * fetched from the scope; definition parameters go unused.
 */
package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.usecase.CreateSingleCartSimulationUseCaseImpl
import org.koin.core.scope.Scope

internal object ProvideCreateSingleCartSimulationUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        CreateSingleCartSimulationUseCaseImpl(scope.get())
}
