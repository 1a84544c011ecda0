/*
 * Koin definition producing GetAllProductCategoriesUseCaseImpl, whose single dependency Koin
 * resolves from the scope by its parameter type.
 */
package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.GetAllProductCategoriesUseCaseImpl
import org.koin.core.scope.Scope

internal object ProvideGetAllProductCategoriesUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        GetAllProductCategoriesUseCaseImpl(scope.get())
}
