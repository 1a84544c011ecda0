/*
 * Koin definition building a ClearSyncStageAction from one dependency resolved in the scope;
 * passed parameters are ignored.
 */
package di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync5.ClearSyncStageAction

internal object ProvideClearSyncStageAction : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        ClearSyncStageAction(scope.get())
}
