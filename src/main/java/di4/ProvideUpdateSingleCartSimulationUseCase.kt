package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.usecase.UpdateSingleCartSimulationUseCaseImpl
import org.koin.core.scope.Scope

/**
 * Koin definition that constructs UpdateSingleCartSimulationUseCaseImpl with one dependency
 * resolved from the scope; definition parameters are ignored.
 */
internal object ProvideUpdateSingleCartSimulationUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        UpdateSingleCartSimulationUseCaseImpl(scope.get())
}
