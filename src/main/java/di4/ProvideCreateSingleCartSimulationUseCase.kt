package di4

import org.koin.core.parameter.ParametersHolder as a_2
import galvanix.usecase.CreateSingleCartSimulationUseCaseImpl
import org.koin.core.scope.Scope

internal object ProvideCreateSingleCartSimulationUseCase : (Scope, a_2) -> Any {
    /**
     * Resolves the one dependency from the scope; the passed parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        CreateSingleCartSimulationUseCaseImpl(scope.get())
}
