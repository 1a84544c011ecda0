package di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import sync5.SyncStageSaver

/**
 * Koin definition for SyncStageSaver, taking its one constructor argument from the scope by type.
 */
internal object ProvideSyncStageSaver : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        SyncStageSaver(scope.get())
}
