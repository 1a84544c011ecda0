/*
 * Koin definition for GetCanReopenedUseCaseImpl, resolving both named arguments, the feature flag
 * and the repository, from the scope by type.
 */
package di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import elvero.GetCanReopenedUseCaseImpl

internal object ProvideGetCanReopenedUseCase : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        GetCanReopenedUseCaseImpl(
            reopenVisitFeatureFlag = scope.get(),
            getCanReopenedUseCaseRepository = scope.get(),
        )
}
