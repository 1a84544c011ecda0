package di4

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import usecase.RepositoryUpdater

internal object ProvideRepositoryUpdater : (Scope, a_2) -> Any {
    /**
     * Resolves the single dependency from the scope; the second argument is ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        RepositoryUpdater(scope.get())
}
