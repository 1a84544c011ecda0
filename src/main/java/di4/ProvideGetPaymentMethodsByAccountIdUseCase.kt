package di4

import org.koin.core.parameter.ParametersHolder as a_2
import galvanix.usecase.GetPaymentMethodsByAccountIdUseCaseImpl
import org.koin.core.scope.Scope

internal object ProvideGetPaymentMethodsByAccountIdUseCase : (Scope, a_2) -> Any {
    /**
     * Resolves the single dependency by type; the second argument is unused.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        GetPaymentMethodsByAccountIdUseCaseImpl(scope.get())
}
