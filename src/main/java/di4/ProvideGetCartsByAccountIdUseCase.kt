package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.usecase.GetCartsByAccountIdUseCaseImpl
import org.koin.core.scope.Scope

/**
 * Koin definition that creates GetCartsByAccountIdUseCaseImpl, supplying its one constructor
 * argument through a type-based scope lookup.
 */
internal object ProvideGetCartsByAccountIdUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        GetCartsByAccountIdUseCaseImpl(scope.get())
}
