package di4

import app.sync4.FullSyncCompletedReset
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object ProvideFullSyncCompletedReset : (Scope, a_2) -> Any {
    /**
     * Resolves the one dependency from the scope; the passed parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        FullSyncCompletedReset(scope.get())
}
