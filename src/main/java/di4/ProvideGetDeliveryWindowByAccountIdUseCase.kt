package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.usecase.GetDeliveryWindowByAccountIdUseCaseImpl
import org.koin.core.scope.Scope

/**
 * Koin definition for GetDeliveryWindowByAccountIdUseCaseImpl; its only constructor argument comes
 * from the scope, looked up by the expected type.
 */
internal object ProvideGetDeliveryWindowByAccountIdUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        GetDeliveryWindowByAccountIdUseCaseImpl(scope.get())
}
