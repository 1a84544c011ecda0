package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.usecase.GetItemsByCategoryAndAccountIdUseCaseImpl
import org.koin.core.scope.Scope

/**
 * Koin definition for GetItemsByCategoryAndAccountIdUseCaseImpl that resolves its repository and
 * its single-promotion items use case from the scope, each by declared type; parameters are
 * unused.
 */
internal object ProvideGetItemsByCategoryAndAccountIdUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        GetItemsByCategoryAndAccountIdUseCaseImpl(
            repository = scope.get(),
            getItemsListWithSinglePromotionUseCase = scope.get(),
        )
}
