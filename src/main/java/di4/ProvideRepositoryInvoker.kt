package di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.RepositoryInvoker

/**
 * Koin definition building a RepositoryInvoker from one scope-resolved dependency; passed
 * parameters are not read.
 */
internal object ProvideRepositoryInvoker : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        RepositoryInvoker(scope.get())
}
