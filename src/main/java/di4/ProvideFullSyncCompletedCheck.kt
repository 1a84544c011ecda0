package di4

import app.sync4.FullSyncCompletedCheck
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object ProvideFullSyncCompletedCheck : (Scope, a_2) -> Any {
    /**
     * Resolves the single dependency by type; the second argument is unused.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        FullSyncCompletedCheck(scope.get())
}
