package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.usecase.GetCombosByAccountIdUseCaseImpl
import org.koin.core.scope.Scope

/**
 * Koin definition creating GetCombosByAccountIdUseCaseImpl with the single dependency the scope
 * resolves for its constructor.
 */
internal object ProvideGetCombosByAccountIdUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        GetCombosByAccountIdUseCaseImpl(scope.get())
}
