package di4

import app.sync4.FullSyncCompletedMark
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition that builds a FullSyncCompletedMark from one dependency resolved in the scope;
 * passed parameters are ignored.
 */
internal object ProvideWalletRepository : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        FullSyncCompletedMark(scope.get())
}
