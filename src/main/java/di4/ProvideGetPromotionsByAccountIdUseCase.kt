package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.usecase.GetPromotionsByAccountIdUseCaseImpl
import org.koin.core.scope.Scope

/**
 * Koin definition for GetPromotionsByAccountIdUseCaseImpl, pulling both the repository and the
 * single-promotion items use case from the scope by their parameter types.
 */
internal object ProvideGetPromotionsByAccountIdUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        GetPromotionsByAccountIdUseCaseImpl(
            repository = scope.get(),
            getItemsListWithSinglePromotionUseCase = scope.get(),
        )
}
