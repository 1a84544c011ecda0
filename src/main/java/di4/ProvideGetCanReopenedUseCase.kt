package di4

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import elvero.GetCanReopenedUseCaseImpl

internal object ProvideGetCanReopenedUseCase : (Scope, a_2) -> Any {
    /**
     * Resolves featureEnabledCheck and batchProcessor by type from the scope; parameters are
     * unused.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        GetCanReopenedUseCaseImpl(
            reopenVisitFeatureFlag = scope.get(),
            getCanReopenedUseCaseRepository = scope.get(),
        )
}
