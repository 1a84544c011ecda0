package app.di4

import app.koin.parameter.ParametersHolder
import app.koin.scope.Scope
import app.navigation.flow.NavigationFlowManagerImpl

/**
 * Takes no dependencies and ignores parameters; each call constructs a new
 * NavigationFlowManagerImpl.
 */
internal object NavigationFlowManagerProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return NavigationFlowManagerImpl()
    }
}
