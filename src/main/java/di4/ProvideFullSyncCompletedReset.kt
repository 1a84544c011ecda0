/*
 * Koin definition that returns a new FullSyncCompletedReset built from one scope-resolved
 * dependency; parameters are ignored.
 */
package di4

import app.sync4.FullSyncCompletedReset
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideFullSyncCompletedReset : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        FullSyncCompletedReset(scope.get())
}
