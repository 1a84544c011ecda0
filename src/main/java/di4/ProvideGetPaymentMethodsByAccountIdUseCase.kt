package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.usecase.GetPaymentMethodsByAccountIdUseCaseImpl
import org.koin.core.scope.Scope

/**
 * Koin definition that constructs GetPaymentMethodsByAccountIdUseCaseImpl with its single
 * dependency resolved from the scope by type.
 */
internal object ProvideGetPaymentMethodsByAccountIdUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        GetPaymentMethodsByAccountIdUseCaseImpl(scope.get())
}
