package di4

import org.koin.core.parameter.ParametersHolder as a_2
import galvanix.usecase.PlaceOrderUseCaseImpl
import org.koin.core.scope.Scope

internal object ProvidePlaceOrderUseCase : (Scope, a_2) -> Any {
    /**
     * Resolves the single constructor dependency by type; parameters are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        PlaceOrderUseCaseImpl(scope.get())
}
