package di4

import app.sync4.FullSyncCompletedMark
import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope

internal object ProvideWalletRepository : (Scope, a_2) -> Any {
    /**
     * Builds a FullSyncCompletedMark from the scope; the second argument is ignored.
     */
    override fun invoke(scope: Scope, parametersHolder: a_2): Any =
        FullSyncCompletedMark(scope.get())
}
