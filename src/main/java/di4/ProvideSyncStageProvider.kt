package di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync5.SyncStageProvider

/**
 * Koin definition producing a SyncStageProvider from the single dependency the scope resolves for
 * it.
 */
internal object ProvideSyncStageProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        SyncStageProvider(scope.get())
}
