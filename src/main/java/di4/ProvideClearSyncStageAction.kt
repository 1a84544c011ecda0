package di4

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import sync5.ClearSyncStageAction

internal object ProvideClearSyncStageAction : (Scope, a_2) -> Any {
    /**
     * Resolves the action's one dependency from the scope; parameters are ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        ClearSyncStageAction(scope.get())
}
