package di4

import org.koin.core.parameter.ParametersHolder as a_2
import galvanix.usecase.GetPromotionsByAccountIdUseCaseImpl
import org.koin.core.scope.Scope

internal object ProvideGetPromotionsByAccountIdUseCase : (Scope, a_2) -> Any {
    /**
     * Resolves both named dependencies by type from the scope; parameters are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        GetPromotionsByAccountIdUseCaseImpl(
            repository = scope.get(),
            getItemsListWithSinglePromotionUseCase = scope.get(),
        )
}
