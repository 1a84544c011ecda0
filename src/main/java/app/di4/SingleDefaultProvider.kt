/*
 * Returns a new NavigationFlowManagerImpl for EndRouteSelneDorModel on each call; its type
 * argument is its only difference from NavigationFlowManagerProvider.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.navigation.flow.NavigationFlowManagerImpl
import app.visit3.EndRouteSelneDorModel

internal object SingleDefaultProvider : Function2<Scope, ParametersHolder, NavigationFlowManagerImpl<EndRouteSelneDorModel>> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationFlowManagerImpl<EndRouteSelneDorModel> {
        return NavigationFlowManagerImpl()
    }
}
