package di4

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import sync5.SyncStageProvider

internal object ProvideSyncStageProvider : (Scope, a_2) -> Any {
    /**
     * Resolves the single dependency by type; the second argument is unused.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        SyncStageProvider(scope.get())
}
