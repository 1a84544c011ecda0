package di4

import org.koin.core.parameter.ParametersHolder as a_2
import galvanix.usecase.GetCartsByAccountIdUseCaseImpl
import org.koin.core.scope.Scope

internal object ProvideGetCartsByAccountIdUseCase : (Scope, a_2) -> Any {
    /**
     * Resolves the single dependency by type; the passed parameters are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        GetCartsByAccountIdUseCaseImpl(scope.get())
}
