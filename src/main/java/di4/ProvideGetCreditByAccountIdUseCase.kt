package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.usecase.GetCreditByAccountIdUseCaseImpl
import org.koin.core.scope.Scope

/**
 * Koin definition that builds GetCreditByAccountIdUseCaseImpl from one dependency resolved in the
 * scope, ignoring the definition parameters.
 */
internal object ProvideGetCreditByAccountIdUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        GetCreditByAccountIdUseCaseImpl(scope.get())
}
