package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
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
