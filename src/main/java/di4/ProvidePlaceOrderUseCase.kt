package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.usecase.PlaceOrderUseCaseImpl
import org.koin.core.scope.Scope

/**
 * Koin definition returning PlaceOrderUseCaseImpl, whose one constructor dependency is resolved
 * from the scope by type.
 */
internal object ProvidePlaceOrderUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        PlaceOrderUseCaseImpl(scope.get())
}
