package di4

import org.koin.core.parameter.ParametersHolder
import galvanix.usecase.UpsertCartUseCaseImpl
import org.koin.core.scope.Scope

/**
 * Koin definition returning a new UpsertCartUseCaseImpl built from its single scope-resolved
 * dependency.
 */
internal object ProvideUpsertCartUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        UpsertCartUseCaseImpl(scope.get())
}
