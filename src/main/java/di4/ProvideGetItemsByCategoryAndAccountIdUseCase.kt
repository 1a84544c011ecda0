package di4

import org.koin.core.parameter.ParametersHolder as a_2
import galvanix.usecase.GetItemsByCategoryAndAccountIdUseCaseImpl
import org.koin.core.scope.Scope

internal object ProvideGetItemsByCategoryAndAccountIdUseCase : (Scope, a_2) -> Any {
    /**
     * Resolves itemsRepository and itemsPromotionFilter by type from the scope; parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        GetItemsByCategoryAndAccountIdUseCaseImpl(
            repository = scope.get(),
            getItemsListWithSinglePromotionUseCase = scope.get(),
        )
}
