package di4

import org.koin.core.parameter.ParametersHolder as a_2
import galvanix.usecase.GetCombosByAccountIdUseCaseImpl
import org.koin.core.scope.Scope

internal object ProvideGetCombosByAccountIdUseCase : (Scope, a_2) -> Any {
    /**
     * Resolves the one dependency from the scope; the second argument is ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        GetCombosByAccountIdUseCaseImpl(scope.get())
}
