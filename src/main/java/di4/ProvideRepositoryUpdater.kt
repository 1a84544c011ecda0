package di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.RepositoryUpdater

/**
 * Koin definition that creates a RepositoryUpdater with its only constructor argument looked up in
 * the scope.
 */
internal object ProvideRepositoryUpdater : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        RepositoryUpdater(scope.get())
}
