/*
 * Koin definition that returns a new FullSyncCompletedCheck wired with one dependency looked up in
 * the scope.
 */
package di4

import app.sync4.FullSyncCompletedCheck
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProvideFullSyncCompletedCheck : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        FullSyncCompletedCheck(scope.get())
}
