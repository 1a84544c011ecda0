package di4

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import usecase.RepositoryInvoker

internal object ProvideRepositoryInvoker : (Scope, a_2) -> Any {
    /**
     * Resolves the one constructor dependency by type; the parameters are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        RepositoryInvoker(scope.get())
}
