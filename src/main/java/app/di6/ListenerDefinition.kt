package app.di6

import app.navigation2.DismissCallbackHolder
import lifecycle.Listener
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The bottom navigation's listener: the home activity and the composite router share one holder,
 * so the action one posts runs when the other is ready.
 */
object ListenerDefinition : Function2<Scope, ParametersHolder, Listener> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Listener = DismissCallbackHolder()
}
