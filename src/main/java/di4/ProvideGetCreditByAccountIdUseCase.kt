package di4

import org.koin.core.parameter.ParametersHolder as a_2
import galvanix.usecase.GetCreditByAccountIdUseCaseImpl
import org.koin.core.scope.Scope

internal object ProvideGetCreditByAccountIdUseCase : (Scope, a_2) -> Any {
    /**
     * Resolves the single dependency by type; the passed parameters are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        GetCreditByAccountIdUseCaseImpl(scope.get())
}
