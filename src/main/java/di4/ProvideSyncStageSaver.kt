package di4

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import sync5.SyncStageSaver

internal object ProvideSyncStageSaver : (Scope, a_2) -> Any {
    /**
     * Resolves the single dependency by type; the passed parameters are unused.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        SyncStageSaver(scope.get())
}
